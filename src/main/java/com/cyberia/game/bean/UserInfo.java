/*
 * Holds one user's login-related values in public fields and packs chosen subsets of them into
 * org.json objects. Each builder starts a fresh object and only reads the fields, so the builders
 * can be called in any order. The public fields and the getters and setters reach the same state,
 * so a value set either way shows up in every builder.
 */
package com.cyberia.game.bean;

import com.cyberia.game.ui.manager.contract.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements JsonParseInterface {

    public String username;
    public String password;
    public String newpassword;
    /**
     * Neither isrpwd nor newpassword is put into any of the JSON objects built here.
     */
    public int isrpwd = 0;
    /**
     * Defaults to 2. Being an int, it is always written under key "c", even if never set.
     */
    public int device = 2;
    public String imeil;
    public String deviceinfo;
    public String agent;
    public String xh_username;

    @Override
    public void parseJson(JSONObject data) {

    }

    @Override
    public String getShotName() {
        return null;
    }

    @Override
    public JSONObject buildJson() {
        // The object is created before the try, so if a put fails the caller still gets the keys
        // added so far instead of null.
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject();
            // org.json drops a key whose value is null. An unset username, password, imeil, agent
            // or deviceinfo therefore leaves its key out rather than writing null.
            json.put("a", username);
            json.put("b", password);
            json.put("c", device);
            // A fixed string, written the same whatever the fields hold.
            json.put("d", "273");
            json.put("e", imeil);
            json.put("f", agent);
            json.put("g", "");
            json.put("h", deviceinfo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns an object with one fixed key and value; none of this object's fields are read.
     */
    public JSONObject deviceInfoToJson(){
        JSONObject info = new JSONObject();
        try{
            info = new JSONObject();
            info.put("a","");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Puts only username and password, under their full names rather than the one-letter keys used
     * by buildJson.
     */
    public JSONObject getJsonData(){
        JSONObject data = new JSONObject();
        try {
            data = new JSONObject();
            data.put("username", username);
            data.put("password", password);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Pairs username with xh_username, the only JSON built here that carries xh_username.
     */
    public JSONObject outInfoToJson(){
        JSONObject outInfo = new JSONObject();
        try {
            outInfo = new JSONObject();
            outInfo.put("username", username);
            outInfo.put("xh_username", xh_username);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return outInfo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public int getIsrpwd() {
        return isrpwd;
    }

    public void setIsrpwd(int isrpwd) {
        this.isrpwd = isrpwd;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public String getImeil() {
        return imeil;
    }

    public void setImeil(String imeil) {
        this.imeil = imeil;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getXh_username() {
        return xh_username;
    }

    public void setXh_username(String xh_username) {
        this.xh_username = xh_username;
    }

    /**
     * Lists every field except xh_username.
     */
    @Override
    public String toString() {
        return "UserInfo [username=" + username + ", password=" + password
                + ", newpassword=" + newpassword + ", isrpwd=" + isrpwd
                + ", device=" + device + ", imeil=" + imeil + ", deviceinfo="
                + deviceinfo + ", agent=" + agent + "]";
    }

}
