/*
 * Mutable model of a message stored on the device. Every field has a getter and a setter, so a
 * message is built field by field and gets its id once the store has saved it.
 */
package com.cyberia.game.bean;

/**
 * A message kept on the device (the local inbox of MessageActivity).
 * type is "game", "news" or "local"; model_id is the id of the game or news item it points at.
 */
public class ExceptionModel {

    /**
     * Row id in the local store; null until the message is saved.
     */
    private Long id;
    private String type;
    private String model_id;
    private String title;
    private String time;
    /**
     * Icon shown in the list (a game icon URL), may be empty.
     */
    private String gameUrl;

    /**
     * A boxed Long rather than long, so that null can mean the message is not saved yet.
     */
    public Long getId() {
        return id;
    }

    /**
     * Passing null marks the message as unsaved again.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }
}
