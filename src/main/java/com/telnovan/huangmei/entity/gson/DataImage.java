/*
 * Holds a single image string; toString prints it wrapped in quotes.
 */
package com.telnovan.huangmei.entity.gson;

public class DataImage
{
    public String image;

    @Override
    public String toString() {
        return "DataImage{" +
                "image='" + image + '\'' +
                '}';
    }

}
