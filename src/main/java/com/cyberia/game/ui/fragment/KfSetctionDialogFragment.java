/*
 * Shows a bottom-sheet dialog where the user picks one game classification from a grid, and
 * reports the chosen id to the host activity. The host must implement FileCallBack, which onAttach
 * casts it to; setDjjType can preset an id before the view is created. onViewCreated wires the
 * grid adapter, and loadData then fetches the classification tree and flattens it into an "all"
 * entry with id "0", followed by sub-items. A tap on the grid looks up the index flagged true,
 * sends that entry's id to the host and dismisses the dialog.
 */
package com.cyberia.game.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.GametopCallBack;
import com.cyberia.game.ui.main.adapter.GameTopAdapter;
import com.cyberia.game.util.DataRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class KfSetctionDialogFragment extends BaseFullBottomSheetFragment {

    GridView gridView;
    GameTopAdapter gameTopAdapter;
    private FileCallBack mCallback;
    private String game_classify_id = "";
    /**
     * Holds the flat list shown in the grid; index i here matches index i of the Boolean list the
     * adapter reports on click. loadData appends to it.
     */
    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> subClassifyList = new ArrayList<>();

    /**
     * Stored so the click handler can dismiss the dialog after reporting a choice.
     */
    Dialog dialog;
    String selectedClassifyId = "";
    View dialogView;


    /**
     * Fetches the classifications asynchronously. A null reply or an empty classify list leaves
     * the grid unfilled; otherwise the list becomes the "all" entry followed by the sub-items of
     * each category that has any.
     */
    private void loadData(String id) {
        DataRequestUtil.getInstance(getActivity()).getClassifyGameList(new GametopCallBack() {
            @Override
            public void getCallBack(ClassifyInfo classifyInfo) {
                if (classifyInfo != null && classifyInfo.getGame_classify_list() != null && classifyInfo.getGame_classify_list().size() > 0) {
                    int count = classifyInfo.getGame_classify_list().size();

                    ClassifyInfo.GameClassifyListBean.SubClassifyListBean listBean = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
                    // The first entry has id "0" and is labelled from the gpall string resource.
                    listBean.setGame_classify_id("0");
                    listBean.setGame_classify_name(getString(R.string.gpall));

                    subClassifyList.add(listBean);
                    for (int i = 0; i < count; i++) {
                        // Takes element 0 of each category's sub-list and treats it as a list of
                        // beans through a raw cast; a category whose sub-list is empty is skipped.
                        if (((ClassifyInfo.GameClassifyListBean) classifyInfo.getGame_classify_list().get(i)).getSub_classify_list().isEmpty()) {
                            continue;
                        }
                        List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list = (List) ((ClassifyInfo.GameClassifyListBean) classifyInfo.getGame_classify_list().get(i)).getSub_classify_list().get(0);
                        subClassifyList.addAll(list);
                    }
                    // Passes along the id that loadData was given, together with the list.
                    gameTopAdapter.addData(subClassifyList, id);

                }
            }
        });

    }

    /**
     * If the host activity does not implement FileCallBack, this cast throws a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallback = (FileCallBack) context;
    }

    /**
     * Sets a frameless style and a top offset taken from the display before any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogsTheme);
        setTopOffset(getScreenHeight(getActivity()));
    }

    public int getScreenHeight(Context context) {
        Rect outRect = new Rect();
        getActivity().getWindowManager().getDefaultDisplay().getRectSize(outRect);
        return outRect.right;
    }

    /**
     * Tapping outside cancels the dialog, and the soft keyboard does not resize the window. The
     * transparent window background lets the rounded view background set in onCreateView show
     * through. Window animations come from DialogBottomAnim.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.dialog_kf, container, false);

        dialogView.setBackgroundResource(R.drawable.botton_yuan_bais);

        return dialogView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        gridView = view.findViewById(R.id.grid_view);

        Pagination pagination = new Pagination(1, 10);

        gameTopAdapter = new GameTopAdapter(getActivity());
        gridView.setAdapter(gameTopAdapter);
        // The adapter reports one flag per grid item. Each true flag sends the matching
        // subClassifyList entry's id to the host and dismisses the dialog.
        gameTopAdapter.setOnItemClickLitener(new GameTopAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(List<Boolean> list) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i)) {
                        selectedClassifyId = subClassifyList.get(i).getGame_classify_id();
                        mCallback.getCallBack(selectedClassifyId);
                        dialog.dismiss();

                    }

                }

            }
        });


        // The id given through setDjjType, empty by default, becomes the starting selection passed
        // to loadData.
        selectedClassifyId = game_classify_id;
        loadData(selectedClassifyId);


    }


    /**
     * Must be called before the view is created for the id to reach loadData.
     */
    public void setDjjType(String game_classify_id) {
        this.game_classify_id = game_classify_id;
    }


}
