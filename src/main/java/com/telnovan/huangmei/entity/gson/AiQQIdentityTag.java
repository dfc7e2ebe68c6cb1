/*
 * Plain holder for one tag's id, label and confidence, all as strings.
 */
package com.telnovan.huangmei.entity.gson;

public class AiQQIdentityTag
{
    public String label_id;
    public String label;
    public String confidence;

}
