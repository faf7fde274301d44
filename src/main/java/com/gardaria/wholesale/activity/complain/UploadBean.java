/*
 * Holds an image's display address and its submit path; both are set only by the two-argument
 * constructor and are exposed read-only.
 */
package com.gardaria.wholesale.activity.complain;

/**
 * 上传的图片：显示用的 image 地址和提交用的 path；无参构造的是末尾的“添加”格
 */
public class UploadBean {
    private String image;
    private String path;

    public UploadBean() {
    }

    public UploadBean(String image, String path) {
        this.image = image;
        this.path = path;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }
}
