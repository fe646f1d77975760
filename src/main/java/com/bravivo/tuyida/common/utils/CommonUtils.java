/*
 * Turns album picker results into plain lists, either path strings or File objects, keeping the
 * input order.
 */
package com.bravivo.tuyida.common.utils;

import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    public static List<String> albumFileToString(ArrayList<AlbumFile> albumFileList) {
        List<String> stringList = new ArrayList<>();
        // A null list throws NullPointerException, and an empty list gives an empty result.
        for (AlbumFile albumFile : albumFileList) {
            stringList.add(albumFile.getPath());
        }
        return stringList;
    }

    public static List<File> albumFileToFile(ArrayList<AlbumFile> albumFileList) {
        List<File> fileList = new ArrayList<>();
        for (AlbumFile albumFile : albumFileList) {
            fileList.add(new File(albumFile.getPath()));
        }
        return fileList;
    }


}
