/*
 * Builds one multipart form and posts it to the feedback endpoint through mRxManage. Local picture
 * paths become file parts, and null text fields become empty strings. The phone type falls back to
 * the device brand and model. On success the compressed copies among the uploaded paths are
 * deleted before the view is told; on error only a toast appears and no file is removed.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.ui.manager.contract.FeedbackSubmitContract;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * Sends a complaint or a suggestion as a multipart form: the text fields, the compressed local
 * pictures as files and the pictures that are already on the server as a JSON array of URLs.
 */
public class FeedbackPresenter extends FeedbackSubmitContract.Presenter {

    @Override
    public void submitFeedback(String gameId, String content, ArrayList<String> localPics, JSONArray picUrls,
                               String phone, String qq, List<String> tags, String source, String phoneType,
                               String gameName) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Copied, because the screens clear their own list when the next submit starts.
        final List<String> files = new ArrayList<>();
        if (localPics != null) {
            files.addAll(localPics);
        }
        // Every file goes under the same part name pic_screenshots[] with its index as file name,
        // e.g. three pictures are sent as pic_screenshots0, pic_screenshots1 and pic_screenshots2.
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            // The body reads the file only when the request is written, so deleting the file
            // before the upload runs would break it; deletion therefore waits for _onNext.
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("pic_screenshots[]", "pic_screenshots" + i, body);
        }
        // The suggestion form passes its own device text; the other forms leave it empty.
        String device = isEmpty(phoneType) ? DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel() : phoneType;
        // nonNull turns a null field into an empty string, since a form part cannot take a null
        // value. tags and pics fall back to the literal [] so the server always gets a JSON array,
        // e.g. tags a and b are sent as ["a","b"].
        builder.addFormDataPart("member_id", DataUtil.getUserId(mContext))
                .addFormDataPart("game_id", nonNull(gameId))
                .addFormDataPart("game_name", nonNull(gameName))
                .addFormDataPart("content", nonNull(content))
                .addFormDataPart("phone", nonNull(phone))
                .addFormDataPart("qq", nonNull(qq))
                .addFormDataPart("tags", tags == null ? "[]" : new JSONArray(tags).toString())
                .addFormDataPart("source", nonNull(source))
                .addFormDataPart("phone_type", device)
                .addFormDataPart("pics", picUrls == null ? "[]" : picUrls.toString());

        mRxManage.addSubscription(Api.getDefault().feedback(builder.build()),
                new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<GameAnswerInfo> response) {
                        // Works on the copy taken at the start, so exactly the uploaded paths are
                        // checked.
                        deleteCompressedCopies(files);
                        mView.submitTradeSuccess(response.data);
                    }

                    // The view has no failure callback; the server's reason is shown.
                    @Override
                    protected void _onError(String msg) {
                        ToastUitl.showShort(msg);
                    }
                });
    }

    /**
     * Deletes the pictures that the compression wrote into its own folder. A small picture is
     * passed on uncompressed, as the member's original file, and is kept.
     */
    private static void deleteCompressedCopies(List<String> files) {
        // A file is matched only when its parent folder's absolute path equals the compression
        // folder's; files in subfolders or anywhere else are left alone.
        File dir = new File(Configuration.getUserImageDirectoryPath());
        for (String path : files) {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && parent.getAbsolutePath().equals(dir.getAbsolutePath())) {
                FileUtil.deleteFile(path);
            }
        }
    }

    /**
     * True only for null or the empty string; a string of spaces counts as set.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
