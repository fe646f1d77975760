/*
 * Screen for binding a new vehicle or editing an existing one, chosen by whether the intent
 * carries a "VehicleInfo" parcel. init runs processBundle, initView and processEdit in that order,
 * so the bind type and adapter exist before edit data fills the form and the picture list. Plate
 * number and brand arrive through EventBus subscribers, while type, plate colour, licence images
 * and up to four vehicle pictures come from dialogs and the image picker. submit checks the
 * fields, builds a VehicleInfo, sends it as JSON with the chosen files to the presenter, and the
 * presenter reports back through submitVehicleSuccess and vehicleBindState.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity;
import com.bravivo.tuyida.common.eventbus.LucencyEvent;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.common.imageloader.ImageLoaderHelper;
import com.bravivo.tuyida.common.utils.CommonUtils;
import com.bravivo.tuyida.common.utils.ImagePickHelper;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.VehicleBrandInfo;
import com.bravivo.tuyida.data.bean.VehicleInfo;
import com.bravivo.tuyida.data.bean.VehiclePictureInfo;
import com.bravivo.tuyida.di.component.ActivityComponent;
import com.bravivo.tuyida.mvp.contract.vehiclebind.VehicleBindContract;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.SubmitPresenter;
import com.bravivo.tuyida.ui.adapter.HorizontalImageListAdapter;
import com.bravivo.tuyida.ui.main.MainMineFragment;
import com.bravivo.tuyida.ui.widget.dialog.VehicleNumberDialogActivity;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleBindActivity extends BaseActivity<SubmitPresenter> implements
        VehicleBindContract.SubmitVehicleView {

    @BindView(R.id.iv_license_front)
    ImageView mIvLicenseFront;

    @BindView(R.id.iv_license_reverse)
    ImageView mIvLicenseReverse;

    @BindView(R.id.tv_vehicle_number)
    TextView mTvVehicleNumber;

    @BindView(R.id.tv_vehicle_type)
    TextView mTvType;

    @BindView(R.id.tv_vehicle_color)
    TextView mTvColor;

    @BindView(R.id.tv_brand)
    TextView mTvBrand;

    @BindView(R.id.iv_vehicle)
    ImageView mIvVehicle;

    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.layout_enterprise_name)
    LinearLayout mLayoutEnterpriseName;

    @BindView(R.id.layout_people_number)
    LinearLayout mLayoutPeopleNumber;

    @BindView(R.id.et_enterprise_name)
    EditText mEtEnterpriseName;

    @BindView(R.id.et_people_number)
    EditText mEtPeopleNumber;

    @BindView(R.id.layout_curb_weight)
    LinearLayout mLayoutCurbWeight;

    @BindView(R.id.et_curb_weight)
    EditText mEtCurbWeight;

    @BindView(R.id.layout_load_weight)
    LinearLayout mLayoutLoadWeight;

    @BindView(R.id.et_load_weight)
    EditText mEtLoadWeight;

    @BindView(R.id.line_1)
    View mLine1;

    @BindView(R.id.line_2)
    View mLine2;

    @BindView(R.id.line_3)
    View mLine3;

    @BindView(R.id.rcv_vehicle_picture)
    RecyclerView mRcvVehiclePicture;


    /**
     * Vehicle type codes stored in typeCode and sent as the vehicle type code string, so a bus
     * becomes "10" and a truck "20".
     */
    public static final int TYPE_BUS = 10;//客车

    public static final int TYPE_TRUCK = 20;//货车

    /**
     * Vehicle class codes sent for new vehicles and compared against an edited vehicle's class in
     * processEdit.
     */
    public static final String TYPE_PERSONAL = "1";//个人

    public static final String TYPE_ENTERPRISE = "2";//企业

    /**
     * Intent extra key under which showDialog passes the current plate text to the number dialog.
     */
    public static final String CAR_NUMBER = "CAR_NUMBER";

    private String VEHICLE_NUMBER = "桂A12345";

    /**
     * Licence images picked in this session; both stay null until chosen, and in edit mode they
     * may stay null while the server images remain shown.
     */
    private File mFrontFile;

    private File mReverseFile;

    /**
     * Plate colour code, where 0 means not chosen yet and submit rejects it; otherwise 1 to 4, or
     * 9 for the last dialog item.
     */
    private int colorCode = 0;

    /**
     * 0 until a type is picked or loaded from the edited vehicle; otherwise TYPE_BUS or
     * TYPE_TRUCK.
     */
    private int typeCode = 0;


    /**
     * In new mode these three lists are replaced together after each pick, so index i in each
     * refers to the same picture row in the adapter.
     */
    private List<File> mSubmitImgFileList = new ArrayList<>();

    private List<String> mImgStringList = new ArrayList<>();

    private ArrayList<AlbumFile> mAlbumFileList = new ArrayList<>();

    private HorizontalImageListAdapter mImageListAdapter;

    /**
     * Set only in processEdit; it decides which set of picture lists the delete handler, picker
     * and submit use.
     */
    private boolean isEdit;//是否是编辑车辆

    private VehicleInfo mEditInfo;

    /**
     * Edit mode: server pictures of the vehicle, which sit at the front of the displayed list,
     * before any newly picked local files.
     */
    private List<VehiclePictureInfo> mEditImgInfo;

    /**
     * Edit mode display list handed to the adapter; it holds server URLs first and then paths of
     * newly picked files.
     */
    private List<String> mEditImgString;

    /**
     * Edit mode: only the newly picked local files, in the same order as they follow the server
     * pictures in mEditImgString.
     */
    private List<File> mEditImgFileList = new ArrayList<>();

    private boolean isFirstBind;//是否是第一次绑定车辆

    private int mBindType;

    /**
     * TYPE_PERSONAL or TYPE_ENTERPRISE, derived from mBindType; it stays null if the bind type
     * matches neither constant.
     */
    private String mBindCode;

    @Override
    protected int setupLayout() {
        return R.layout.activity_vehicle_bind;
    }

    @Override
    protected void setupInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters: processEdit calls setNewData on the adapter created in initView and
        // may override the enterprise row visibility set by processBundle.
        processBundle();
        initView();
        processEdit();
    }

    private void processBundle() {
        assert mToolbar != null;
        // A missing flag defaults to false, and a missing bind type defaults to personal binding.
        isFirstBind = getIntent().getExtras().getBoolean(MainMineFragment.KEY_FIRST_BIND, false);

        mBindType = getIntent().getExtras().getInt(MainMineFragment.KEY_BIND, MainMineFragment.BIND_PERSONAL);

        if (mBindType == MainMineFragment.BIND_PERSONAL) {
            mToolbar.setTitle(R.string.vehicle_bind_personal);

            mLayoutEnterpriseName.setVisibility(View.GONE);

            mBindCode = TYPE_PERSONAL;
        } else if (mBindType == MainMineFragment.BIND_ENTERPRISE) {
            mToolbar.setTitle(R.string.vehicle_bind_enterprise);

            mLayoutEnterpriseName.setVisibility(View.VISIBLE);
            mBindCode = TYPE_ENTERPRISE;
        }
    }

    private void initView() {
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.submit);

        // The adapter starts empty; it is filled by setNewData after a new-mode pick or by
        // processEdit.
        mImageListAdapter = new HorizontalImageListAdapter(null);
        mRcvVehiclePicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL,
                false));
        mRcvVehiclePicture.setAdapter(mImageListAdapter);

        mImageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // New mode: the adapter shows mImgStringList from the last pick, so removing the
                // same position from all three parallel lists keeps them aligned.
                if (!isEdit) {//新建车辆
                    if (EmptyUtils.isNotEmpty(mAlbumFileList)) {
                        mAlbumFileList.remove(position);
                    }

                    if (EmptyUtils.isNotEmpty(mSubmitImgFileList)) {
                        mSubmitImgFileList.remove(position);
                    }

                    if (EmptyUtils.isNotEmpty(mImgStringList)) {
                        mImgStringList.remove(position);
                    }

                    mImageListAdapter.notifyDataSetChanged();

                } else {
                    // Edit mode: a row whose text is an existing local path is a newly picked
                    // file, and anything else is treated as a server picture.
                    String url = (String) adapter.getItem(position);
                    File temp = new File(url);
                    if (temp.exists()) {
                        // New files follow the server pictures, so subtracting the server count
                        // gives the file index; with 2 server pictures and a tap on position 2,
                        // file index 0 is removed.
                        mEditImgFileList.remove(position - mEditImgInfo.size());
                    } else {
                        if (EmptyUtils.isNotEmpty(mEditImgInfo)) {
                            mEditImgInfo.remove(position);
                        }
                    }

                    // The adapter holds mEditImgString, so removing the entry here drops the row
                    // once the adapter is notified.
                    mEditImgString.remove(position);
                    mImageListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.iv_vehicle, R.id.iv_license_front, R.id.iv_license_reverse, R.id
            .layout_vehicle_number, R.id.layout_vehicle_type, R.id.layout_vehicle_color, R.id
            .layout_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_vehicle_number:
                showDialog();
                break;

            case R.id.layout_brand:
                openActivity(VehicleBrandListActivity.class);
                break;

            case R.id.layout_vehicle_type:
                showTypeDialog();
                break;

            case R.id.layout_vehicle_color:
                showColorDialog();
                break;

            case R.id.iv_license_front:
                chooseFront();
                break;

            case R.id.iv_license_reverse:
                chooseReverse();
                break;

            case R.id.iv_vehicle:
                chooseVehiclePicture();
                break;
        }
    }

    /**
     * Receives the plate number chosen in the number dialog, shows it, and asks the presenter
     * whether that plate is already bound; the answer comes back in vehicleBindState.
     */
    @Subscribe
    public void lucency(LucencyEvent event) {
        mTvVehicleNumber.setText(event.getCarNumber());
        mPresenter.vehicleBindState(event.getCarNumber());
    }

    private void showDialog() {
        String carNumber = "";

        if (mTvVehicleNumber.getText().toString().trim() != null) {
            carNumber = mTvVehicleNumber.getText().toString().trim();
        }

        // The current plate text is passed under CAR_NUMBER; the new number returns through
        // lucency.
        Intent intent = new Intent(mContext, VehicleNumberDialogActivity.class);
        intent.putExtra(CAR_NUMBER, carNumber);
        startActivity(intent);
    }

    @OnClick(R.id.tv_right)
    public void submit() {

        // Blocks submission while the last vehicleBindState answer said this plate is taken; a
        // later check that answers false clears the flag.
        if (isVehicleBind) {
            ToastUtils.showShortToast("当前车牌已绑定，请更换其他车牌");
            return;
        }

        String enterpriseName = mEtEnterpriseName.getText().toString().trim();
        String vehicleNumber = mTvVehicleNumber.getText().toString().trim();
        String vehicleBrand = mTvBrand.getText().toString().trim();
        String peopleNumber = mEtPeopleNumber.getText().toString().trim();
        String curbWeight = mEtCurbWeight.getText().toString().trim();
        String loadWeight = mEtLoadWeight.getText().toString().trim();

        // Checks run in form order and stop at the first failure, so only one toast is shown each
        // time.
        if (mBindType == MainMineFragment.BIND_ENTERPRISE && EmptyUtils.isEmpty(enterpriseName)) {
            ToastUtils.showShortToast("请输入企业名称");
            return;
        }


        if (EmptyUtils.isEmpty(vehicleNumber)) {
            ToastUtils.showShortToast("请输入车牌号码");
            return;
        }

        if (colorCode == 0) {
            ToastUtils.showShortToast("请选择车牌颜色");
            return;
        }

        if (EmptyUtils.isEmpty(vehicleBrand)) {
            ToastUtils.showShortToast("请选择车辆品牌");
            return;
        }

        if (typeCode == 0) {
            ToastUtils.showShortToast("请选择车辆类型");
            return;
        }

        // Licence images are required only for a new vehicle; when editing, null files are passed
        // on and the existing server images remain.
        if (EmptyUtils.isEmpty(mFrontFile) || EmptyUtils.isEmpty(mReverseFile)) {
            if (!isEdit) {
                ToastUtils.showShortToast("行驶证信息不全");
                return;
            }

        }

        // Passenger and weight fields are required only when their rows are visible, which the
        // type choice controls.
        if (mLayoutPeopleNumber.getVisibility() == View.VISIBLE) {//客运车辆
            if (EmptyUtils.isEmpty(peopleNumber)) {
                ToastUtils.showShortToast("请输入核载人数");
                return;
            }
        }

        if (mLayoutCurbWeight.getVisibility() == View.VISIBLE) {//货车
            if (EmptyUtils.isEmpty(curbWeight)) {
                ToastUtils.showShortToast("请输入整备质量");
                return;
            }

            if (EmptyUtils.isEmpty(loadWeight)) {
                ToastUtils.showShortToast("请输入核载质量");
                return;
            }
        }

        VehicleInfo vehicleInfo;

        // Editing reuses the received object so that fields not on this form are kept, and the
        // server picture list shrinks to the entries not deleted.
        if (EmptyUtils.isEmpty(mEditInfo)) {
            vehicleInfo = new VehicleInfo();
        } else {
            vehicleInfo = mEditInfo;

            vehicleInfo.setVehiclePictrueInfoList(mEditImgInfo);
        }

        // The vehicle class is set only for a new vehicle; an edited vehicle keeps its original
        // class.
        if (EmptyUtils.isEmpty(mEditInfo)) {
            vehicleInfo.setVehicleClasses(mBindCode);
        }

        if (EmptyUtils.isNotEmpty(enterpriseName)) {
            vehicleInfo.setVehicleOwner(enterpriseName);
        }
        vehicleInfo.setVehicleNo(vehicleNumber);
        vehicleInfo.setPlateColorCode(colorCode);
        vehicleInfo.setBrand(vehicleBrand);
        // Concatenating with an empty string turns the int into the string code, for example 20
        // becomes "20".
        vehicleInfo.setVehicleTypeCode(typeCode + "");

        if (EmptyUtils.isNotEmpty(peopleNumber)) {
            // The passenger count is parsed as an int, while the weights are stored as the strings
            // the user typed.
            vehicleInfo.setTotalPassenger(Integer.parseInt(peopleNumber));
        }

        if (EmptyUtils.isNotEmpty(curbWeight)) {
            vehicleInfo.setCurbWeight(curbWeight);
        }

        if (EmptyUtils.isNotEmpty(loadWeight)) {
            vehicleInfo.setLoadWeight(loadWeight);
        }

        // Edit sends only newly picked files because server pictures travel inside the JSON; new
        // mode sends every picked picture.
        if (isEdit) {
            mPresenter.editVehicle(JSON.toJSONString(vehicleInfo), mFrontFile, mReverseFile,
                    mEditImgFileList);
        } else {
            mPresenter.submitVehicle(JSON.toJSONString(vehicleInfo), mFrontFile, mReverseFile,
                    mSubmitImgFileList);
        }

    }

    /**
     * 选择车辆全景图
     */
    private void chooseVehiclePicture() {
        // Edit mode: the adapter count includes server pictures, so only 4 minus that count more
        // may be picked, and the results are appended to both edit lists.
        if (isEdit) {
            if (mImageListAdapter.getItemCount() >= 4) {
                ToastUtils.showShortToast("最多只能上传四张图片");
                return;
            }

            ImagePickHelper.pickImage(this, 3, 4 -
                    mImageListAdapter.getItemCount(), null, new Action<ArrayList<AlbumFile>>() {
                @Override
                public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                    mEditImgFileList.addAll(CommonUtils.albumFileToFile(result));
                    mEditImgString.addAll(CommonUtils.albumFileToString(result));
                    mImageListAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // New mode: the current selection is passed in and the picker result replaces all
            // three lists, so a second pick edits the selection rather than adding to it.
            ImagePickHelper.pickImage(this, 3, 4, mAlbumFileList,
                    new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(int requestCode, @NonNull ArrayList<AlbumFile>
                                result) {
                            mAlbumFileList = result;

                            mImgStringList = CommonUtils.albumFileToString(result);
                            mImageListAdapter.setNewData(mImgStringList);

                            mSubmitImgFileList = CommonUtils.albumFileToFile(result);
                        }
                    });
        }
    }

    /**
     * 选择行驶证正面图片
     */
    private void chooseFront() {
        ImagePickHelper.pickImage(this, 3, 1, null, new
                Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // Only one image is allowed here, so the first result is the chosen
                        // licence front.
                        mFrontFile = new File(result.get(0).getPath());
                        ImageLoaderHelper.getInstance().showImageDefault(mIvLicenseFront,
                                result.get(0).getPath());
                    }
                });
    }

    /**
     * 选择行驶证反面图片
     */
    private void chooseReverse() {
        ImagePickHelper.pickImage(this, 3, 1, null, new
                Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile>
                            result) {
                        // Same as the front image: the first result becomes the reverse file and
                        // preview.
                        mReverseFile = new File(result.get(0).getPath());
                        ImageLoaderHelper.getInstance().showImageDefault(mIvLicenseReverse,
                                result.get(0).getPath());

                    }
                });

    }

    /**
     * 选择车辆类型
     */
    private void showTypeDialog() {

        new MaterialDialog.Builder(this)
                .items(R.array.Vehicle_Type)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int
                            position, CharSequence text) {
                        mTvType.setText(text);

                        // The first item is bus and any other item is truck; each case shows its
                        // own input rows and swaps which divider lines are visible.
                        if (position == 0) {//客车
                            typeCode = TYPE_BUS;

                            mLine1.setVisibility(View.GONE);
                            mLine2.setVisibility(View.GONE);
                            mLine3.setVisibility(View.VISIBLE);

                            mLayoutPeopleNumber.setVisibility(View.VISIBLE);
                            mLayoutCurbWeight.setVisibility(View.GONE);
                            mLayoutLoadWeight.setVisibility(View.GONE);
                        } else {//货车
                            typeCode = TYPE_TRUCK;

                            mLayoutPeopleNumber.setVisibility(View.GONE);
                            mLayoutCurbWeight.setVisibility(View.VISIBLE);
                            mLayoutLoadWeight.setVisibility(View.VISIBLE);

                            mLine1.setVisibility(View.VISIBLE);
                            mLine2.setVisibility(View.VISIBLE);
                            mLine3.setVisibility(View.GONE);
                        }
                    }
                })
                .show();
    }

    /**
     * 选择车牌颜色
     */
    private void showColorDialog() {
        new MaterialDialog.Builder(this)
                .items(R.array.Vehicle_Number_Color)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int
                            position, CharSequence text) {
                        mTvColor.setText(text);
                        // Item positions map to codes 1 to 5, and 5 is replaced by 9, so the fifth
                        // item (position 4) is stored as 9; processEdit reads the same codes back
                        // into text.
                        colorCode = position + 1;

                        if (colorCode == 5) {//5表示其他颜色
                            colorCode = 9;
                        }
                    }
                })
                .show();
    }

    /**
     * Receives the brand chosen in VehicleBrandListActivity through EventBus; an empty event
     * leaves the brand text unchanged.
     */
    @Subscribe
    public void receiverBrandInfo(VehicleBrandInfo info) {
        if (!EmptyUtils.isEmpty(info)) {
            mTvBrand.setText(info.getBrand());
        }
    }

    @Override
    public void submitVehicleSuccess(EditResult editResult) {
        ToastUtils.showShortToast("上传成功");
        // finish is called first; the activity opening and event posts below still run in this
        // same call.
        finish();

        // The first bind opens the vehicle list; otherwise the lists are told to refresh, with
        // true for personal and false for enterprise.
        if (isFirstBind) {
            openActivity(VehicleListActivity.class);
        } else {
            //刷新车辆列表
            if (mBindType != 0) {
                if (mBindType == MainMineFragment.BIND_PERSONAL) {
                    EventBus.getDefault().post(new MyEvent.RefreshVehicleList(true));
                } else {
                    EventBus.getDefault().post(new MyEvent.RefreshVehicleList(false));
                }
            }

            // When editing, the edited vehicle's own class also chooses which list to refresh, so
            // two refresh events can be posted.
            if (EmptyUtils.isNotEmpty(mEditInfo)) {
                if (mEditInfo.isPersonal()) {
                    EventBus.getDefault().post(new MyEvent.RefreshVehicleList(true));
                } else {
                    EventBus.getDefault().post(new MyEvent.RefreshVehicleList(false));
                }
            }
        }

        //刷新个人信息页界面
        MyEvent.RefreshMine refreshMine = new MyEvent.RefreshMine();
        refreshMine.setVehicleBind(true);
        EventBus.getDefault().post(refreshMine);

    }

    private boolean isVehicleBind = false;

    @Override
    public void vehicleBindState(boolean isBinding) {
        isVehicleBind = isBinding;
        if (isBinding) {
            ToastUtils.showShortToast("当前车牌已绑定，请更换其他车牌");
        }
    }


    /**
     * 对编辑界面进行处理
     */
    private void processEdit() {
        // No parcel means new mode; otherwise the form is filled from the vehicle and later edits
        // act on this same object.
        mEditInfo = getIntent().getParcelableExtra("VehicleInfo");

        if (EmptyUtils.isEmpty(mEditInfo)) {
            isEdit = false;
        } else {
            isEdit = true;

            // A class that matches neither constant keeps the visibility set by processBundle.
            if (TextUtils.equals(mEditInfo.getVehicleClasses(), TYPE_PERSONAL)) {
                mLayoutEnterpriseName.setVisibility(View.GONE);
            } else if (TextUtils.equals(mEditInfo.getVehicleClasses(), TYPE_ENTERPRISE)) {
                mLayoutEnterpriseName.setVisibility(View.VISIBLE);
                mEtEnterpriseName.setText(mEditInfo.getVehicleOwner());
            }

            mTvVehicleNumber.setText(mEditInfo.getVehicleNo());
            // The colour code is kept as received; codes other than 1 to 4 and 9 leave the colour
            // text unchanged.
            colorCode = mEditInfo.getPlateColorCode();
            switch (mEditInfo.getPlateColorCode()) {
                case 1:
                    mTvColor.setText("蓝牌");
                    break;
                case 2:
                    mTvColor.setText("黄牌");
                    break;

                case 3:
                    mTvColor.setText("黑牌");
                    break;

                case 4:
                    mTvColor.setText("白牌");
                    break;

                case 9:
                    mTvColor.setText("其他");
                    break;
            }

            mTvBrand.setText(mEditInfo.getBrand());

            // The type code must be a numeric string; only "10" and "20" also set the type text
            // and the visible rows.
            typeCode = Integer.parseInt(mEditInfo.getVehicleTypeCode());
            switch (mEditInfo.getVehicleTypeCode()) {
                case "10":
                    mTvType.setText("客车");

                    mLayoutPeopleNumber.setVisibility(View.VISIBLE);
                    mLayoutCurbWeight.setVisibility(View.GONE);
                    mLayoutLoadWeight.setVisibility(View.GONE);

                    mLine1.setVisibility(View.GONE);
                    mLine2.setVisibility(View.GONE);

                    mEtPeopleNumber.setText(mEditInfo.getTotalPassenger() + "");
                    break;
                case "20":
                    mTvType.setText("货车");

                    mLayoutPeopleNumber.setVisibility(View.GONE);
                    mLayoutCurbWeight.setVisibility(View.VISIBLE);
                    mLayoutLoadWeight.setVisibility(View.VISIBLE);

                    mLine1.setVisibility(View.VISIBLE);
                    mLine2.setVisibility(View.VISIBLE);

                    mEtCurbWeight.setText(mEditInfo.getCurbWeight());
                    mEtLoadWeight.setText(mEditInfo.getLoadWeight());
                    break;
            }

            ImageLoaderHelper.getInstance().showImageDefault(mIvLicenseFront, mEditInfo
                    .getVehicleLicenseOriginalUrl());
            ImageLoaderHelper.getInstance().showImageDefault(mIvLicenseReverse, mEditInfo
                    .getVehicleLicenseCopyUrl());

            // The server picture info and URL lists are kept separate, and the URL list becomes
            // the adapter data that deletes and new picks change.
            mEditImgInfo = mEditInfo.getVehiclePictrueInfoList();
            mEditImgString = mEditInfo.getVehiclePictureList();
            mImageListAdapter.setNewData(mEditImgString);
        }
    }
}
