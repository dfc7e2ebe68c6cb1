/*
 * Holds a labeling response: an int status ret, a message string, and a data object carrying a
 * list of tags, each with id, name and confidence kept as strings. toString prints data in its
 * default Object form, since DataBean defines no toString.
 */
package com.telnovan.huangmei.entity.gson;

import java.util.List;

public class AiQQIdentifyEntity
{

    public int ret;
    public String msg;

    @Override
    public String toString() {
        return "AiQQIdentifyEntity{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public DataBean data;

    public static class DataBean
    {

        private List<TagsBean> tag_list;

        public List<TagsBean> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<TagsBean> tag_list) {
            this.tag_list = tag_list;
        }

        public static class TagsBean
        {

            public String label_id;
            public String label_name;
            public String label_confd;

        }
    }
}
