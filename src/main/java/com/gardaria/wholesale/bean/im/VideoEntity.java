/*
 * Plain holder of five public fields with no methods, set and read directly.
 */
package com.gardaria.wholesale.bean.im;

public class VideoEntity {
    public int ID;
    public String title;
    public String filePath;
    public int size;
    public int duration;

}
