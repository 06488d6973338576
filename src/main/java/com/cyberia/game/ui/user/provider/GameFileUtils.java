/*
 * Keeps one instance that owns a directory on external storage and reads, writes and deletes files
 * in it. The path is fixed when the first instance is built, and later newInstance calls return
 * that instance whatever Context they pass. saveServerInfo writes a string to gamebox.json, and
 * _getJsonString reads it back, AES-decrypts it with Constants.AES256KEY and parses it into a
 * SaveAccountBean. Callers must therefore save text encrypted with that key.
 */
package com.cyberia.game.ui.user.provider;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.game.ui.user.provider.info.SaveAccountBean;
import com.cyberia.game.util.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地文件工具类
 */
public class GameFileUtils {
    private static String GAME_SDK = "game_sdk/";

    private String BOOMOJI_BASE_PATH = "/.gamesdk/";
    private String sdPath = "";
    private String fileTypePath = "";
    private static GameFileUtils gameFileUtils; // 只有一个实例

    /**
     * 获取外部存储根目录
     */
    private String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private GameFileUtils(Context context) {
        sdPath = getInnerSDCardPath();
        // Appended once per instance, giving sdPath + "/.gamesdk/Google/game_sdk/" as the working
        // directory.
        BOOMOJI_BASE_PATH += "Google/";
        fileTypePath = sdPath + BOOMOJI_BASE_PATH + GAME_SDK;

        // mkdirs also creates missing parents; if the directory is still absent, later saves hit
        // FileNotFoundException, which is only printed.
        File file = new File(fileTypePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static GameFileUtils newInstance(Context context) {
        if (gameFileUtils == null) {
            gameFileUtils = new GameFileUtils(context);
        }
        return gameFileUtils;
    }

    /**
     * 读取并解密json数据
     */
    public SaveAccountBean _getJsonString() {
        // An empty bean is returned when storage isn't mounted, the file is missing or empty, or
        // reading throws an IOException.
        SaveAccountBean mServerInfoBean = new SaveAccountBean();
        String fileSavePath = getFriendsDbPath();
        FileInputStream fis = null;
        try {
            String fileName = "/gamebox.json";
            String lastDecodeStr = "";
            String readStr = "";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardFile = new File(fileSavePath + fileName);
                if (sdCardFile.exists()) {
                    fis = new FileInputStream(sdCardFile);
                    // The buffer is sized from available() and filled by a single read call.
                    int length = fis.available();
                    byte[] buffer = new byte[length];
                    fis.read(buffer); //把数据读取到buffer数组中.
                    fis.close(); //关闭数据流.

                    // Uses the default charset, matching the getBytes() call in saveServerInfo.
                    readStr = new String(buffer); //把byte数组转换成字符串.
                }
            }

            if (!TextUtils.isEmpty(readStr)) {
                //解密
                lastDecodeStr = KeyAes.decode(Constants.AES256KEY, readStr);
                mServerInfoBean = JSONUtils.fromJson(lastDecodeStr, new TypeToken<SaveAccountBean>() {
                });
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return mServerInfoBean;
    }

    public void deleteFileAllPath() {
        String oldPhotoBoothPath = fileTypePath + "/gamesdk_File.json";
        LogUtils.loge("oldPhotoBoothPath  " + oldPhotoBoothPath);
        File oldPhotoBoothFile = new File(oldPhotoBoothPath);
        if (oldPhotoBoothFile.exists()) {
            oldPhotoBoothFile.delete();
        }
    }

    /**
     * Deletes each entry directly inside the directory; File.delete does not remove a non-empty
     * subdirectory, so nested content stays.
     */
    public void deleteFileBoxPath() {
        String dataPath = fileTypePath;
        File dataFile = new File(dataPath);
        if (dataFile.exists() && dataFile.isDirectory()) {
            if (dataFile.listFiles() != null) {
                for (File file : dataFile.listFiles()) {
                    file.delete();
                }
            }
        }

    }

    public void deleteFilePath() {
        // After this, _getJsonString returns an empty bean until the next save.
        String oldPhotoBoothPath = fileTypePath + "/gamebox.json";
        File oldPhotoBoothFile = new File(oldPhotoBoothPath);
        if (oldPhotoBoothFile.exists()) {
            oldPhotoBoothFile.delete();
        }
    }

    /**
     * 获取数据文件目录
     */
    public String getFriendsDbPath() {
        return fileTypePath;
    }

    /**
     * 保存json数据
     */
    public void saveServerInfo(String resultJson) {
        String fileSavePath;
        fileSavePath = getFriendsDbPath();

        FileOutputStream fos = null;
        try {
            String fileName = "/gamebox.json";
            File sdCardFile = new File(fileSavePath + fileName);
            // Opening the stream truncates the file, so each save replaces the previous record.
            fos = new FileOutputStream(sdCardFile);
            fos.write(resultJson.getBytes()); //把字符串转换成byte数组写到文件中.
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
