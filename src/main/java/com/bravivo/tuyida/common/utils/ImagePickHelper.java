/*
 * Opens the Album library's multi-select image picker with a dark theme in the app's primary
 * colours. The camera is enabled, and the chosen files are passed to the given action callback.
 */
package com.bravivo.tuyida.common.utils;

import android.content.Context;

import com.bravivo.tuyida.R;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public class ImagePickHelper {

    /**
     * The picker starts with checkedFiles pre-checked, and at most limitCount images can be
     * selected.
     */
    public static void pickImage(Context context, int numColumns, int limitCount , ArrayList<AlbumFile> checkedFiles,Action<ArrayList<AlbumFile>> action){
        // 配置ActionBar颜色
        int primaryColor = context.getResources().getColor(R.color.colorPrimary);
        // The status bar uses the dark variant and the toolbar uses the normal primary colour.
        int primaryDarkColor = context.getResources().getColor(R.color.colorPrimaryDark);

        Widget widget = Widget.newDarkBuilder(context)
                .statusBarColor(primaryDarkColor)
                .toolBarColor(primaryColor)
                .build();

        Album.image(context)
                .multipleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(numColumns)
                .selectCount(limitCount)
                .checkedList(checkedFiles)
                .widget(widget)
                .onResult(action)
                .start();
    }

}
