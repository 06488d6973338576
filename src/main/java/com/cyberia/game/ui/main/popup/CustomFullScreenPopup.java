/*
 * Shows a full-screen popup where the user picks up to three type tags from eleven tag buttons,
 * then either submits them or skips. The constructor sets one click listener on every view and
 * requests the type list from DataRequestUtil. The request's callback stores the list in typeList
 * and labels the eleven tags from its first eleven entries. Each tag click flips both the view's
 * selected state and the matching entry's isSelect flag and moves selectedCount to match, so the
 * view state and the flags stay mirrored. The register click reads only those flags, logs an
 * analytics event, saves the chosen ids and dismisses the popup once the save callback runs.
 */
package com.cyberia.game.ui.main.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.TypeSelecCallBack;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 自定义的全屏Popup
 */
public class CustomFullScreenPopup extends FullScreenPopupView implements View.OnClickListener {
    /**
     * The skip and register buttons plus eleven tag views; tagViewN is bound to tv_N and stands
     * for typeList index N-1.
     */
    TextView skipButton, registerButton,
            tagView1, tagView2, tagView3, tagView4, tagView5, tagView6, tagView7,
            tagView8, tagView9, tagView10, tagView11;
    /**
     * Count of currently selected tags, changed only by tag taps and held between 0 and 3, because
     * a tag can be added only while the count is at most 2.
     */
    int selectedCount = 0;
    /**
     * Passed unchanged to getsave together with the selected ids; no code in this class assigns
     * it.
     */
    private String oaid = "";

    /**
     * Calls getdate at once, so the views are looked up and the type request is sent as soon as
     * the popup object is built.
     */
    public CustomFullScreenPopup(@NonNull Context context) {
        super(context);
        getdate();
    }

    /**
     * Starts empty and is replaced as a whole by the list from the type request; while it holds
     * fewer than 11 entries, every tag handler returns early.
     */
    List<TypeSelectionInfo> typeList = new ArrayList<>();

    /**
     * Binds the views, makes this popup the single click listener for all thirteen of them, then
     * sends the type request; the tag labels are set only inside the request's callback.
     */
    private void getdate() {
        skipButton = findViewById(R.id.tv_tiaoguo);
        registerButton = findViewById(R.id.register_btn);
        tagView1 = findViewById(R.id.tv_1);
        tagView2 = findViewById(R.id.tv_2);
        tagView3 = findViewById(R.id.tv_3);
        tagView4 = findViewById(R.id.tv_4);
        tagView5 = findViewById(R.id.tv_5);
        tagView6 = findViewById(R.id.tv_6);
        tagView7 = findViewById(R.id.tv_7);
        tagView8 = findViewById(R.id.tv_8);
        tagView9 = findViewById(R.id.tv_9);
        tagView10 = findViewById(R.id.tv_10);
        tagView11 = findViewById(R.id.tv_11);
        skipButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        tagView1.setOnClickListener(this);
        tagView2.setOnClickListener(this);
        tagView3.setOnClickListener(this);
        tagView4.setOnClickListener(this);
        tagView5.setOnClickListener(this);
        tagView6.setOnClickListener(this);
        tagView7.setOnClickListener(this);
        tagView8.setOnClickListener(this);
        tagView9.setOnClickListener(this);
        tagView10.setOnClickListener(this);
        tagView11.setOnClickListener(this);

        DataRequestUtil.getInstance(getContext()).getData(new TypeSelecCallBack() {
            @Override
            public void getCallBack(List<TypeSelectionInfo> datalist) {
                // The list is stored even when it has fewer than 11 entries; the labels then stay
                // as laid out and tag taps are ignored, but register still scans whatever entries
                // arrived.
                typeList = datalist;
                // Eleven is the number of tag views; entries past index 10 get no view and so can
                // never be toggled here.
                if (datalist.size() >= 11) {
                    tagView1.setText(typeList.get(0).getName());
                    tagView2.setText(typeList.get(1).getName());
                    tagView3.setText(typeList.get(2).getName());
                    tagView4.setText(typeList.get(3).getName());
                    tagView5.setText(typeList.get(4).getName());
                    tagView6.setText(typeList.get(5).getName());
                    tagView7.setText(typeList.get(6).getName());
                    tagView8.setText(typeList.get(7).getName());
                    tagView9.setText(typeList.get(8).getName());
                    tagView10.setText(typeList.get(9).getName());
                    tagView11.setText(typeList.get(10).getName());
                }
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain tv_tiaoguo, register_btn and tv_1 to tv_11, because getdate
        // looks each of them up by id.
        return R.layout.act_type_selection;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before the popup handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.register_btn:
                // Builds comma-terminated lists, in list order, from the entries whose isSelect
                // flag is set; for example, selecting the entries with ids 4 and 9 gives "4,9,"
                // and the names are built the same way.
                StringBuffer idbf = new StringBuffer();
                StringBuffer namebf = new StringBuffer();
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).isSelect()) {
                        idbf.append(typeList.get(i).getId() + ",");
                        namebf.append(typeList.get(i).getName() + ",");
                    }
                }
                // An empty id buffer means no flag is set, so a toast asks for at least one choice
                // and the popup stays open.
                if (TextUtils.isEmpty(idbf)) {
                    ToastUtil.showToast("请至少选择一项");
                    return;
                }
                // The analytics payload pairs the chosen tag names with profile values that are
                // read from Constants at click time.
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("tag", namebf.toString());
                MobclickAgent.onEventObject(getContext(), "SelectTheTypeTag", map);
                // Sends the comma-terminated id list; the popup closes only from inside the save
                // callback, so it stays on screen until that callback runs.
                DataRequestUtil.getInstance(getContext()).getsave(idbf.toString(), oaid, new FileCallBack() {
                    @Override
                    public void getCallBack(String msg) {
                        dismiss();
                    }
                });
                break;
            // Skip closes the popup without saving or logging anything.
            case R.id.tv_tiaoguo:
                dismiss();
                break;
            case R.id.tv_1:
                // Ignores taps until the full list has arrived, which also keeps get(0) to get(10)
                // in range.
                if (typeList.size() < 11) {
                    return;
                }
                // Deselecting is always allowed and frees a slot; selecting needs a free slot, so
                // with a count of 2 the tap succeeds and the count becomes 3, while at 3 the else
                // branch shows the three-item limit toast.
                if (tagView1.isSelected()) {
                    tagView1.setSelected(!tagView1.isSelected());
                    selectedCount--;
                    typeList.get(0).setSelect(false);

                } else if (selectedCount <= 2) {
                    tagView1.setSelected(!tagView1.isSelected());
                    selectedCount++;
                    typeList.get(0).setSelect(true);
                } else {
                    // Reached when three tags are already chosen; neither the view nor the flag
                    // changes.
                    ToastUtil.showToast("最多可选三个选项");
                }


                break;
            // tv_10 and tv_11 use the same toggle as tv_1 on indices 9 and 10; their place in the
            // switch does not affect which case runs.
            case R.id.tv_10:
                if (typeList.size() < 11) {
                    return;
                }
                if (tagView10.isSelected()) {
                    tagView10.setSelected(!tagView10.isSelected());
                    selectedCount--;
                    typeList.get(9).setSelect(false);
                } else if (selectedCount <= 2) {
                    tagView10.setSelected(!tagView10.isSelected());
                    selectedCount++;
                    typeList.get(9).setSelect(true);
                } else {
                    ToastUtil.showToast("最多可选三个选项");
                }

                break;
            case R.id.tv_11:
                if (typeList.size() < 11) {
                    return;
                }
                if (tagView11.isSelected()) {
                    tagView11.setSelected(!tagView11.isSelected());
                    selectedCount--;
                    typeList.get(10).setSelect(false);
                } else if (selectedCount <= 2) {
                    tagView11.setSelected(!tagView11.isSelected());
                    selectedCount++;
                    typeList.get(10).setSelect(true);
                } else {
                    ToastUtil.showToast("最多可选三个选项");
                }

                break;
            // Same toggle on index 1; here the flag is set before the counter moves, which makes
            // no difference because both finish before the handler returns.
            case R.id.tv_2:
                if (typeList.size() < 11) {
                    return;
                }
                if (tagView2.isSelected()) {
                    tagView2.setSelected(!tagView2.isSelected());
                    typeList.get(1).setSelect(false);
                    selectedCount--;
                } else if (selectedCount <= 2) {
                    tagView2.setSelected(!tagView2.isSelected());
                    typeList.get(1).setSelect(true);
                    selectedCount++;
                } else {
                    ToastUtil.showToast("最多可选三个选项");
                }

                break;
            // tv_3 to tv_9 repeat the pattern on indices 2 to 8.
            case R.id.tv_3:
                if (typeList.size() < 11) {
                    return;
                }
                if (tagView3.isSelected()) {
                    tagView3.setSelected(!tagView3.isSelected());
                    selectedCount--;
                    typeList.get(2).setSelect(false);
                } else if (selectedCount <= 2) {
                    tagView3.setSelected(!tagView3.isSelected());
                    selectedCount++;
                    typeList.get(2).setSelect(true);
                } else {
                    ToastUtil.showToast("最多可选三个选项");
                }

                break;
            case R.id.tv_4:
                if (typeList.size() < 11) {
                    return;
                }
                if (tagView4.isSelected()) {
                    tagView4.setSelected(!tagView4.isSelected());
                    selectedCount--;
                    typeList.get(3).setSelect(false);
                } else if (selectedCount <= 2) {
                    tagView4.setSelected(!tagView4.isSelected());
                    selectedCount++;
                    typeList.get(3).setSelect(true);
                } else {
                    ToastUtil.showToast("最多可选三个选项");
                }

                break;
            case R.id.tv_5:
                if (typeList.size() < 11) {
                    return;
                }
                if (tagView5.isSelected()) {
                    tagView5.setSelected(!tagView5.isSelected());
                    selectedCount--;
                    typeList.get(4).setSelect(false);
                } else if (selectedCount <= 2) {
                    tagView5.setSelected(!tagView5.isSelected());
                    selectedCount++;
                    typeList.get(4).setSelect(true);
                } else {
                    ToastUtil.showToast("最多可选三个选项");
                }

                break;
            case R.id.tv_6:
                if (typeList.size() < 11) {
                    return;
                }
                if (tagView6.isSelected()) {
                    tagView6.setSelected(!tagView6.isSelected());
                    selectedCount--;
                    typeList.get(5).setSelect(false);
                } else if (selectedCount <= 2) {
                    tagView6.setSelected(!tagView6.isSelected());
                    selectedCount++;
                    typeList.get(5).setSelect(true);
                } else {
                    ToastUtil.showToast("最多可选三个选项");
                }

                break;
            case R.id.tv_7:
                if (typeList.size() < 11) {
                    return;
                }
                if (tagView7.isSelected()) {
                    tagView7.setSelected(!tagView7.isSelected());
                    selectedCount--;
                    typeList.get(6).setSelect(false);
                } else if (selectedCount <= 2) {
                    tagView7.setSelected(!tagView7.isSelected());
                    selectedCount++;
                    typeList.get(6).setSelect(true);
                } else {
                    ToastUtil.showToast("最多可选三个选项");
                }

                break;
            case R.id.tv_8:
                if (typeList.size() < 11) {
                    return;
                }
                if (tagView8.isSelected()) {
                    tagView8.setSelected(!tagView8.isSelected());
                    selectedCount--;
                    typeList.get(7).setSelect(false);
                } else if (selectedCount <= 2) {
                    tagView8.setSelected(!tagView8.isSelected());
                    selectedCount++;
                    typeList.get(7).setSelect(true);
                } else {
                    ToastUtil.showToast("最多可选三个选项");
                }

                break;
            case R.id.tv_9:
                if (typeList.size() < 11) {
                    return;
                }
                if (tagView9.isSelected()) {
                    tagView9.setSelected(!tagView9.isSelected());
                    selectedCount--;
                    typeList.get(8).setSelect(false);
                } else if (selectedCount <= 2) {
                    tagView9.setSelected(!tagView9.isSelected());
                    selectedCount++;
                    typeList.get(8).setSelect(true);
                } else {
                    ToastUtil.showToast("最多可选三个选项");
                }

                break;
        }
    }
}
