/*
 * Runs an activity shown as a dialog for entering a vehicle plate on two tap grids. A non-empty
 * CAR_NUMBER extra resumes at the letter and digit grid; otherwise the province grid comes first.
 * A province tap starts the plate, and letter and digit taps append to it until it has seven
 * characters. The plate is then posted as a LucencyEvent on the default EventBus and the activity
 * finishes. The delete button removes the last character and returns to the province grid once the
 * plate is empty.
 */
package com.bravivo.tuyida.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.eventbus.LucencyEvent;
import com.bravivo.tuyida.ui.adapter.VehicleNumberAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 车牌号输入对话框
 */
public class VehicleNumberDialogActivity extends Activity {

    RelativeLayout layoutBackground;
    LinearLayout linear;
    RecyclerView mRecyclerProvince;
    RecyclerView mRecyclerLetterNum;
    EditText editNumber;
    TextView tvCancel;
    ImageView delete;

    /**
     * 31 single-character province prefixes for the first grid; a tap replaces the whole plate
     * with one of them.
     */
    String[] province = {
            "京", "津", "沪", "渝", "冀", "豫", "鲁", "晋", "陕", "皖",
            "苏", "浙", "鄂", "湘", "赣", "闽", "粤", "桂", "琼", "川",
            "贵", "云", "辽", "吉", "黑", "蒙", "甘", "宁", "青", "新", "藏"
    };

    String[] letterNum = {
            "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"
    };

    // list数据源
    private ArrayList<String> mList = new ArrayList<>();
    private Context mContext;
    private String carNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_vehicle_number);

        // An empty string here means starting from scratch; any other value is shown as the plate
        // so far.
        carNumber = getIntent().getStringExtra("CAR_NUMBER");

        layoutBackground = (RelativeLayout) findViewById(R.id.layout_background);
        linear = (LinearLayout) findViewById(R.id.linear);
        mRecyclerProvince = (RecyclerView) findViewById(R.id.recycler_province);
        mRecyclerLetterNum = (RecyclerView) findViewById(R.id.recycler_letter);
        editNumber = (EditText) findViewById(R.id.edit_car_number);
        tvCancel = (TextView) findViewById(R.id.text_cancel);
        delete = (ImageView) findViewById(R.id.image_delete);

        // Both grids use six columns: the 31 provinces fill six rows with one cell in the last,
        // and the 34 entries fill six rows with four cells in the last.
        mRecyclerProvince.setLayoutManager(new GridLayoutManager(mContext, 6));
        mRecyclerLetterNum.setLayoutManager(new GridLayoutManager(mContext, 6));

        if(!carNumber.equals("")){
            editNumber.setText(carNumber);
            mRecyclerProvince.setVisibility(View.GONE);
            mRecyclerLetterNum.setVisibility(View.VISIBLE);
            setRecyclerData(letterNum,mRecyclerLetterNum);
        }else{
            setRecyclerData(province,mRecyclerProvince);
        }

        listener();
    }

    private void listener(){
        mRecyclerProvince.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setText replaces rather than appends, so a province always starts the plate.
                editNumber.setText(province[position]);
                mRecyclerProvince.setVisibility(View.GONE);
                mRecyclerLetterNum.setVisibility(View.VISIBLE);
                setRecyclerData(letterNum,mRecyclerLetterNum);
            }
        });

        mRecyclerLetterNum.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String plate = editNumber.getText().toString();
                // Caps the plate at seven characters; a seven-character plate passed in is left as
                // is and then sent at once.
                if (plate.length() < 7) {
                    plate += letterNum[position];
                }
                editNumber.setText(plate);
                if (plate.length() == 7) {
                    // Reaching exactly seven characters is the only path that publishes the plate;
                    // cancel closes without posting.
                    EventBus.getDefault().post(new LucencyEvent(editNumber.getText().toString()));
                    finish();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String plate = editNumber.getText().toString();
                if(!plate.equals("")){
                    // Drops the last character; an empty plate is left alone.
                    plate = plate.substring(0,plate.length()-1);
                    editNumber.setText(plate);
                    if(plate.equals("")){
                        mRecyclerProvince.setVisibility(View.VISIBLE);
                        mRecyclerLetterNum.setVisibility(View.GONE);
                        setRecyclerData(province,mRecyclerProvince);
                    }
                }
            }
        });
    }

    /**
     * 设置数据源
     */
    private void setRecyclerData(String[] data, RecyclerView recyclerView) {
        // mList is shared by both grids and each adapter is built over it, so refilling it also
        // changes the data under any earlier adapter; a new adapter is set so the visible grid
        // shows the new entries.
        mList.clear();
        for (int i = 0; i < data.length; i++) {
            mList.add(data[i]);
        }
        recyclerView.setAdapter(new VehicleNumberAdapter(mList));
    }
}
