package com.cyberia.game.ui.user.event;

/**
 * Posted on EventBus after a login or registration has written the shared account file, so that
 * open screens reload with the new login.
 */
public class UpdateEvent {
}
