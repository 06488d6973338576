/*
 * A bottom-sheet filter dialog for a game list. It lets the user pick a species tab, a device tab,
 * a price range and a classification from a grid. setDjjType supplies the starting values before
 * the dialog is shown, and onViewCreated turns them into selected tabs and filled inputs. It then
 * fetches classifications through DataRequestUtil and fills GameTopAdapter with an "all" entry
 * followed by sub-classifications. Tab and grid clicks update the current selection. Confirm
 * checks the price range, hides the sheet and passes five strings to the host activity through
 * GametopsCallBack. Reset restores the defaults and fetches the classifications again.
 */
package com.cyberia.game.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.GametopCallBack;
import com.cyberia.game.interfaces.GametopsCallBack;
import com.cyberia.game.ui.main.adapter.GameTopAdapter;
import com.cyberia.game.util.DataRequestUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OffSetctionDialogFragment extends BaseFullBottomSheetFragment implements View.OnClickListener {

    /**
     * The host activity, cast in onAttach. It receives the confirmed filter.
     */
    private GametopsCallBack mCallback;
    /**
     * Starting values set by setDjjType and read only in onViewCreated. An empty species or device
     * type falls back to a default there.
     */
    private String gameDeviceType = "";
    private String gameSpeciesType = "";
    private String zuiGao = "";
    private String zuiDi = "";
    private String game_classify_id = "";

    public OffSetctionDialogFragment() {
    }

    /**
     * Returns a top offset in pixels, not the height itself. For example, a screen 1920 pixels
     * high gives round(1920 * 0.1) = 192, and 1280 or less gives 0.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenHeight = display.getHeight();
        //屏幕高度超过1280时，顶部偏移取屏幕高度的十分之一，否则不偏移
        double popHeightScale = 0;
        if (screenHeight > 1280) {
            popHeightScale = 0.1;
        }
        int offSetTopY = (int) Math.round(screenHeight * popHeightScale);
        return offSetTopY;
    }

    View rootView;
    TextView btTab, discountTab, h5Tab, iosTab, androidTab, allTab, resetButton, confirmButton;
    GridView gridView;
    EditText minPriceInput, maxPriceInput;
    public static int xss;
    public static int adas;
    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> subClassifyList = new ArrayList<>();
    GameTopAdapter gameTopAdapter;
    /**
     * Current selection. speciesFilter is 1, 2 or 3 for btTab, discountTab and h5Tab. deviceFilter
     * is 1 for androidTab, 2 for iosTab and 0 for allTab. classifyId is the chosen
     * sub-classification id, where "0" means the all entry.
     */
    String speciesFilter = "1";
    String deviceFilter = "1";
    String classifyId = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement GametopsCallBack; if it does not, the cast throws
        // ClassCastException at attach time.
        mCallback = (GametopsCallBack) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogsTheme);
        // The offset is computed once, at creation, from the default display's height.
        int offSetTopY = getScreenHeight(getActivity());
        setTopOffset(offSetTopY);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // A tap outside the sheet dismisses it without calling back, so the host keeps its
        // previous filter.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // With ADJUST_NOTHING, opening the keyboard for the price inputs neither resizes nor pans
        // the dialog window.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_off, container, false);
        rootView.setBackgroundResource(R.drawable.botton_yuan_bais);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Pagination pagination = new Pagination(1, 10);
        btTab = view.findViewById(R.id.tv_bt);
        discountTab = view.findViewById(R.id.tv_zhekou);
        h5Tab = view.findViewById(R.id.tv_h5);
        iosTab = view.findViewById(R.id.tv_ios);
        androidTab = view.findViewById(R.id.tv_android);
        allTab = view.findViewById(R.id.tv_all);
        gridView = view.findViewById(R.id.grid_view);
        resetButton = view.findViewById(R.id.tv_chongzhi);
        confirmButton = view.findViewById(R.id.tv_queding);
        minPriceInput = view.findViewById(R.id.tv_zuidi);
        maxPriceInput = view.findViewById(R.id.tv_zuigao);
        gameTopAdapter = new GameTopAdapter(getActivity());
        gridView.setAdapter(gameTopAdapter);

        btTab.setOnClickListener(this);
        discountTab.setOnClickListener(this);
        h5Tab.setOnClickListener(this);
        iosTab.setOnClickListener(this);
        androidTab.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        allTab.setOnClickListener(this);

        gameTopAdapter.setOnItemClickLitener(new GameTopAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(List<Boolean> optionList) {
                for (int s = 0; s < optionList.size(); s++) {
                    if (optionList.get(s)) {
                        classifyId = subClassifyList.get(s).getGame_classify_id();
                    }
                }
            }
        });
        // The default empty gameSpeciesType falls to the default branch, which selects btTab with
        // speciesFilter "1".
        switch (gameSpeciesType) {
            case "1":
                btTab.setSelected(true);
                discountTab.setSelected(false);
                h5Tab.setSelected(false);
                speciesFilter = "1";
                break;
            case "2":
                btTab.setSelected(false);
                discountTab.setSelected(true);
                h5Tab.setSelected(false);
                speciesFilter = "2";
                break;
            case "3":
                btTab.setSelected(false);
                discountTab.setSelected(false);
                h5Tab.setSelected(true);
                speciesFilter = "3";
                break;
            default:
                btTab.setSelected(true);
                discountTab.setSelected(false);
                h5Tab.setSelected(false);
                speciesFilter = "1";
        }

        if(!TextUtils.isEmpty(zuiDi)){
            minPriceInput.setText(zuiDi);
        }

        if(!TextUtils.isEmpty(zuiGao)){
            maxPriceInput.setText(zuiGao);
        }
        // Any device type other than "1" or "2", including the empty default, selects allTab with
        // deviceFilter "0".
        if ("2".equals(gameDeviceType)) {
            iosTab.setSelected(true);
            androidTab.setSelected(false);
            allTab.setSelected(false);
            deviceFilter = "2";
        } else if ("1".equals(gameDeviceType)) {
            androidTab.setSelected(true);
            iosTab.setSelected(false);
            allTab.setSelected(false);
            deviceFilter = "1";
        } else {
            androidTab.setSelected(false);
            iosTab.setSelected(false);
            allTab.setSelected(true);
            deviceFilter = "0";
        }
        // Starting from the supplied id means confirming without touching the grid returns the
        // same classification.
        classifyId = game_classify_id;
        loadData(game_classify_id);
    }

    //加载游戏主标签
    private void loadData(String game_classify_id) {
        // Rows are appended to subClassifyList, so a caller that reloads must clear the list and
        // the adapter first, as reset does. A null answer or an empty classification list adds
        // nothing and leaves the grid as it was.
        DataRequestUtil.getInstance(getActivity()).getClassifyGameList(new GametopCallBack() {
            @Override
            public void getCallBack(ClassifyInfo bean) {
                if (bean != null && bean.getGame_classify_list() != null && bean.getGame_classify_list().size() > 0) {
                    final int classify_size = bean.getGame_classify_list().size();
                    ClassifyInfo.GameClassifyListBean.SubClassifyListBean classifyall = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
                    // Id "0" marks the all entry, which always comes first, at grid index 0.
                    // Confirm turns it back into an empty id.
                    classifyall.setGame_classify_id("0");
                    classifyall.setGame_classify_name(getString(R.string.gpall));
                    subClassifyList.add(classifyall);
                    for (int i = 0; i < classify_size; i++) {
                        // Only the first sublist of each top-level classification is added; a
                        // classification whose sub list is empty is skipped.
                        if (bean.getGame_classify_list().get(i).getSub_classify_list().isEmpty()) {
                            continue;
                        }
                        List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> subbean = bean.getGame_classify_list().get(i).getSub_classify_list().get(0);
                        subClassifyList.addAll(subbean);
                    }
                    // The id passed to loadData goes to the adapter along with the rows: the
                    // supplied id on open, and "" after reset.
                    gameTopAdapter.addData(subClassifyList, game_classify_id);
                }
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        switch (view.getId()) {
            case R.id.tv_bt:
                btTab.setSelected(true);
                discountTab.setSelected(false);
                h5Tab.setSelected(false);
                speciesFilter = "1";
                break;
            case R.id.tv_zhekou:
                btTab.setSelected(false);
                discountTab.setSelected(true);
                h5Tab.setSelected(false);
                speciesFilter = "2";
                break;
            case R.id.tv_h5:
                btTab.setSelected(false);
                discountTab.setSelected(false);
                h5Tab.setSelected(true);
                speciesFilter = "3";
                break;
            case R.id.tv_ios:
                iosTab.setSelected(true);
                androidTab.setSelected(false);
                allTab.setSelected(false);
                deviceFilter = "2";
                break;
            case R.id.tv_android:
                iosTab.setSelected(false);
                androidTab.setSelected(true);
                allTab.setSelected(false);
                deviceFilter = "1";
                break;
            case R.id.tv_all:
                iosTab.setSelected(false);
                androidTab.setSelected(false);
                allTab.setSelected(true);
                deviceFilter = "0";
                break;
            // Reset selects androidTab and btTab (deviceFilter "1", speciesFilter "1") and clears
            // the prices and classification. This differs from the allTab default used when no
            // device type was supplied.
            case R.id.tv_chongzhi:
                allTab.setSelected(false);
                iosTab.setSelected(false);
                androidTab.setSelected(true);
                btTab.setSelected(true);
                discountTab.setSelected(false);
                h5Tab.setSelected(false);
                minPriceInput.setText("");
                maxPriceInput.setText("");
                speciesFilter = "1";
                deviceFilter = "1";
                classifyId="";
                if (null!=gameTopAdapter){
                    // The list is cleared only when it holds rows, so loadData("") below always
                    // starts from an empty list.
                    if (null!=subClassifyList && subClassifyList.size()>0){
                        gameTopAdapter.clearData();
                        subClassifyList.clear();
                    }
                }
                loadData("");
                break;
            case R.id.tv_queding:
                String minPrice = minPriceInput.getText().toString().trim();
                String maxPrice = maxPriceInput.getText().toString().trim();
                // An empty minimum with a maximum becomes "0", so "" and "30" are sent as "0" and
                // "30". A minimum without a maximum shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                    minPrice = "0";
                }
                if (!TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                    Toast toast = Toast.makeText(getActivity(), getString(R.string.gyqsrzgjg), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // Compared as decimals, so a price beyond int range or with a fraction is compared
                // too.
                if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice) && new BigDecimal(minPrice).compareTo(new BigDecimal(maxPrice)) > 0) {
                    Toast toast = Toast.makeText(getActivity(), getString(R.string.gydgxx), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // The sheet is hidden before the callback runs, and only after both price checks
                // have passed.
                if (getBehavior() != null) {
                    getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                // The all entry's "0" is sent as an empty id, the same as no classification
                // chosen.
                if (classifyId.equals("0")){
                    classifyId = "";
                }
                // When both price inputs are empty, both prices are passed as empty strings.
                mCallback.getCallBack(speciesFilter, deviceFilter, minPrice, maxPrice,classifyId);
                break;
            default:
                break;
        }
    }

    /**
     * The maximum price comes before the minimum. The values only take effect if this is called
     * before the view is created, because onViewCreated is the only place that reads them.
     */
    public void setDjjType(String zuiGaos, String zuiDis, String game_classify_id, String gameSpeciesType, String gameDeviceType) {
        this.zuiGao = zuiGaos;
        this.zuiDi = zuiDis;
        this.game_classify_id = game_classify_id;
        this.gameSpeciesType = gameSpeciesType;
        this.gameDeviceType = gameDeviceType;
    }
}
