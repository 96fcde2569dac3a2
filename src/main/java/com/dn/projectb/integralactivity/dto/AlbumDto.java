/*
 * Carries one page of album image paths as a single public list, with the newest path first.
 */
package com.dn.projectb.integralactivity.dto;

import java.util.List;

/** 相册的一页图片路径，最新的在前。 */
public class AlbumDto {
    public List<String> albums;
}
