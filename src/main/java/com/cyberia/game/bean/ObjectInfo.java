package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of uploading a trade screenshot. Callers read nothing from it.
 */
public class ObjectInfo implements Serializable {
}
