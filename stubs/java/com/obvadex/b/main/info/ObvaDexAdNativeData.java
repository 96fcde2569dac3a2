package com.obvadex.b.main.info;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for one native (feed) ad of the ObvaDex ad SDK: a plain placeholder holding its image
 * list.
 */
public class ObvaDexAdNativeData {
    private final List<String> imgList;

    public ObvaDexAdNativeData(List<String> imgList) {
        this.imgList = new ArrayList<>(imgList);
    }

    public List<String> getImgList() {
        return imgList;
    }
}
