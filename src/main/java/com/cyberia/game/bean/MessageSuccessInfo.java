package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of marking a message read or deleting it. Callers read nothing from it.
 */
public class MessageSuccessInfo implements Serializable {
}
