package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of posting a game review. Callers read nothing from it.
 */
public class CommentResultInfo implements Serializable {
}
