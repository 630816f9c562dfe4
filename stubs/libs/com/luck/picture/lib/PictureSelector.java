// Stand-in for PictureSelector (plain stand-in): no device gallery; the chosen images are those the result intent carries as a Serializable ArrayList<LocalMedia> under "extra_result_media".
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    public static PictureSelector create(Activity activity) { return new PictureSelector(); }

    public PictureSelectionModel openGallery(int mimeType) { return new PictureSelectionModel(); }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> chosen = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
        return chosen != null ? chosen : new ArrayList<>();
    }
}
