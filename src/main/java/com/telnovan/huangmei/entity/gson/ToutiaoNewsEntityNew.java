/*
 * Holds one parsed search-style response as nested beans: top-level paging and request fields, a
 * list of DataBean results, and small beans for the log_pb and ab_fields objects. Field names are
 * snake_case with no annotations, so a name-based JSON mapper such as Gson fills each field from
 * the key of the same name, and renaming a field changes which key it reads. Each getter returns
 * the stored reference and each setter replaces it, with no checks or copies. A missing numeric
 * key leaves an int or long at 0, and a missing object key leaves the reference null.
 */
package com.telnovan.huangmei.entity.gson;

import java.util.List;

public class ToutiaoNewsEntityNew
{

    /**
     * Like the other int counters here, has_more stays 0 when its key is absent, so a real 0
     * cannot be told apart from a missing key.
     */
    private int has_more;
    private int count;
    private int show_tabs;
    private int offset;
    private int search_type;
    private int return_count;
    private LogPbBean log_pb;
    private String request_id;
    private String query_id;
    private int latency;
    private String keyword;
    /**
     * Declared as Object so any JSON value is accepted; with Gson the runtime type is then a map,
     * list, String, Double or Boolean, so callers must check the type before casting.
     */
    private Object tab_rank;
    private String city;
    private AbFieldsBean ab_fields;
    /**
     * Wildcard list whose element type is unknown: elements can be read as Object, but nothing
     * except null can be added through this type.
     */
    private List<?> data_head;
    /**
     * Main result list, one DataBean per entry; it is null when the key is missing, so iterate
     * only after a null check.
     */
    private List<DataBean> data;
    /**
     * Kept as a 32-bit int; with Gson a JSON number outside the int range fails to map rather than
     * being truncated.
     */
    private int cur_ts;
    private String message;
    private String pd;
    /**
     * Top-level token list, separate from the token list each DataBean carries.
     */
    private List<String> tokens;

    public int getHas_more()
    {
        return has_more;
    }

    public void setHas_more(int has_more)
    {
        this.has_more = has_more;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getShow_tabs()
    {
        return show_tabs;
    }

    public void setShow_tabs(int show_tabs)
    {
        this.show_tabs = show_tabs;
    }

    public int getOffset()
    {
        return offset;
    }

    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    public int getSearch_type()
    {
        return search_type;
    }

    public void setSearch_type(int search_type)
    {
        this.search_type = search_type;
    }

    public int getReturn_count()
    {
        return return_count;
    }

    public void setReturn_count(int return_count)
    {
        this.return_count = return_count;
    }

    public LogPbBean getLog_pb()
    {
        return log_pb;
    }

    public void setLog_pb(LogPbBean log_pb)
    {
        this.log_pb = log_pb;
    }

    public String getRequest_id()
    {
        return request_id;
    }

    public void setRequest_id(String request_id)
    {
        this.request_id = request_id;
    }

    public String getQuery_id()
    {
        return query_id;
    }

    public void setQuery_id(String query_id)
    {
        this.query_id = query_id;
    }

    public int getLatency()
    {
        return latency;
    }

    public void setLatency(int latency)
    {
        this.latency = latency;
    }

    public String getKeyword()
    {
        return keyword;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public Object getTab_rank()
    {
        return tab_rank;
    }

    public void setTab_rank(Object tab_rank)
    {
        this.tab_rank = tab_rank;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public AbFieldsBean getAb_fields()
    {
        return ab_fields;
    }

    public void setAb_fields(AbFieldsBean ab_fields)
    {
        this.ab_fields = ab_fields;
    }

    public List<?> getData_head()
    {
        return data_head;
    }

    public void setData_head(List<?> data_head)
    {
        this.data_head = data_head;
    }

    /**
     * Returns the live list, so adding or removing through it changes this response object.
     */
    public List<DataBean> getData()
    {
        return data;
    }

    public void setData(List<DataBean> data)
    {
        this.data = data;
    }

    public int getCur_ts()
    {
        return cur_ts;
    }

    public void setCur_ts(int cur_ts)
    {
        this.cur_ts = cur_ts;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getPd()
    {
        return pd;
    }

    public void setPd(String pd)
    {
        this.pd = pd;
    }

    public List<String> getTokens()
    {
        return tokens;
    }

    public void setTokens(List<String> tokens)
    {
        this.tokens = tokens;
    }

    /**
     * Wraps one string field; with Gson it is created only when the matching key holds a JSON
     * object, and stays null otherwise.
     */
    public static class LogPbBean
    {

        private String impr_id;

        public String getImpr_id()
        {
            return impr_id;
        }

        public void setImpr_id(String impr_id)
        {
            this.impr_id = impr_id;
        }
    }

    /**
     * Holds one int flag; the field name must match its key exactly, so changing its spelling
     * would leave it at 0 after mapping.
     */
    public static class AbFieldsBean
    {

        private int dymanic_summary_highlight;

        public int getDymanic_summary_highlight()
        {
            return dymanic_summary_highlight;
        }

        public void setDymanic_summary_highlight(int dymanic_summary_highlight)
        {
            this.dymanic_summary_highlight = dymanic_summary_highlight;
        }
    }

    /**
     * One result entry: scalar ids and a sign string, nested beans for display, app info, preload
     * lists and two field-less types, plus its own token list.
     */
    public static class DataBean
    {

        private int cell_type;
        private String sign;
        /**
         * Uses long so values above 2147483647 fit; id_str is a separate string field and is not
         * derived from id here.
         */
        private long id;
        private String id_str;
        private String ala_src;
        private EmphaBean empha;
        private DisplayBean display;
        private AppInfoBean app_info;
        private PreloadBeanX preload;
        private KeyinfoBean keyinfo;
        private List<String> tokens;

        public int getCell_type()
        {
            return cell_type;
        }

        public void setCell_type(int cell_type)
        {
            this.cell_type = cell_type;
        }

        public String getSign()
        {
            return sign;
        }

        public void setSign(String sign)
        {
            this.sign = sign;
        }

        public long getId()
        {
            return id;
        }

        public void setId(long id)
        {
            this.id = id;
        }

        public String getId_str()
        {
            return id_str;
        }

        public void setId_str(String id_str)
        {
            this.id_str = id_str;
        }

        public String getAla_src()
        {
            return ala_src;
        }

        public void setAla_src(String ala_src)
        {
            this.ala_src = ala_src;
        }

        public EmphaBean getEmpha()
        {
            return empha;
        }

        public void setEmpha(EmphaBean empha)
        {
            this.empha = empha;
        }

        public DisplayBean getDisplay()
        {
            return display;
        }

        public void setDisplay(DisplayBean display)
        {
            this.display = display;
        }

        public AppInfoBean getApp_info()
        {
            return app_info;
        }

        public void setApp_info(AppInfoBean app_info)
        {
            this.app_info = app_info;
        }

        public PreloadBeanX getPreload()
        {
            return preload;
        }

        public void setPreload(PreloadBeanX preload)
        {
            this.preload = preload;
        }

        public KeyinfoBean getKeyinfo()
        {
            return keyinfo;
        }

        public void setKeyinfo(KeyinfoBean keyinfo)
        {
            this.keyinfo = keyinfo;
        }

        public List<String> getTokens()
        {
            return tokens;
        }

        public void setTokens(List<String> tokens)
        {
            this.tokens = tokens;
        }

        /**
         * Declares no fields, so with Gson a JSON object under this key yields an empty instance
         * and its contents are dropped, while a non-object value there makes mapping fail.
         */
        public static class EmphaBean
        {
        }

        /**
         * Declares only nested types and no fields, so the values under a display object are not
         * kept on this bean; the nested types are filled only where some field is declared with
         * their type.
         */
        public static class DisplayBean
        {

            /**
             * Two plain strings, a summary and a title, with the usual getter and setter pairs.
             */
            public static class EmphasizedBean
            {

                private String summary;
                private String title;

                public String getSummary()
                {
                    return summary;
                }

                public void setSummary(String summary)
                {
                    this.summary = summary;
                }

                public String getTitle()
                {
                    return title;
                }

                public void setTitle(String title)
                {
                    this.title = title;
                }
            }

            /**
             * Field-less type, like EmphaBean: any object mapped onto it keeps none of its
             * contents.
             */
            public static class TitleBean
            {
            }

            /**
             * Site and link details for one entry, plus an untyped image list and a nested set of
             * preload lists.
             */
            public static class InfoBean
            {

                private String url;
                private String host;
                private String site_name;
                private String domain;
                /**
                 * time_factor_string and time_factor are independent fields; nothing here keeps
                 * the text and the number in step.
                 */
                private String time_factor_string;
                private int time_factor;
                private String icon_name;
                private String icon_img;
                private String type;
                /**
                 * The leading underscore carries into the accessor names, which are get_comment
                 * and set_comment.
                 */
                private String _comment;
                /**
                 * Untyped list, so image entries come back as generic values whose type callers
                 * must check.
                 */
                private List<?> images;
                private PreloadBean preload;

                public String getUrl()
                {
                    return url;
                }

                public void setUrl(String url)
                {
                    this.url = url;
                }

                public String getHost()
                {
                    return host;
                }

                public void setHost(String host)
                {
                    this.host = host;
                }

                public String getSite_name()
                {
                    return site_name;
                }

                public void setSite_name(String site_name)
                {
                    this.site_name = site_name;
                }

                public String getDomain()
                {
                    return domain;
                }

                public void setDomain(String domain)
                {
                    this.domain = domain;
                }

                public String getTime_factor_string()
                {
                    return time_factor_string;
                }

                public void setTime_factor_string(String time_factor_string)
                {
                    this.time_factor_string = time_factor_string;
                }

                public int getTime_factor()
                {
                    return time_factor;
                }

                public void setTime_factor(int time_factor)
                {
                    this.time_factor = time_factor;
                }

                public String getIcon_name()
                {
                    return icon_name;
                }

                public void setIcon_name(String icon_name)
                {
                    this.icon_name = icon_name;
                }

                public String getIcon_img()
                {
                    return icon_img;
                }

                public void setIcon_img(String icon_img)
                {
                    this.icon_img = icon_img;
                }

                public String getType()
                {
                    return type;
                }

                public void setType(String type)
                {
                    this.type = type;
                }

                public String get_comment()
                {
                    return _comment;
                }

                public void set_comment(String _comment)
                {
                    this._comment = _comment;
                }

                public List<?> getImages()
                {
                    return images;
                }

                public void setImages(List<?> images)
                {
                    this.images = images;
                }

                public PreloadBean getPreload()
                {
                    return preload;
                }

                public void setPreload(PreloadBean preload)
                {
                    this.preload = preload;
                }

                /**
                 * Same three string lists as PreloadBeanX, but a separate type, so a value of one
                 * cannot be assigned to a field of the other.
                 */
                public static class PreloadBean
                {
                    private List<String> js;
                    private List<String> css;
                    private List<String> html;

                    public List<String> getJs()
                    {
                        return js;
                    }

                    public void setJs(List<String> js)
                    {
                        this.js = js;
                    }

                    public List<String> getCss()
                    {
                        return css;
                    }

                    public void setCss(List<String> css)
                    {
                        this.css = css;
                    }

                    public List<String> getHtml()
                    {
                        return html;
                    }

                    public void setHtml(List<String> html)
                    {
                        this.html = html;
                    }
                }
            }

            /**
             * Holds a text string, a marked string and a nested integer list.
             */
            public static class SummaryBean
            {

                private String text;
                private String marked;
                /**
                 * Each inner JSON array of numbers maps to one List of Integer; for example
                 * [[0,2],[5,7]] gives an outer list of two lists holding two numbers each.
                 */
                private List<List<Integer>> pos;

                public String getText()
                {
                    return text;
                }

                public void setText(String text)
                {
                    this.text = text;
                }

                public String getMarked()
                {
                    return marked;
                }

                public void setMarked(String marked)
                {
                    this.marked = marked;
                }

                public List<List<Integer>> getPos()
                {
                    return pos;
                }

                public void setPos(List<List<Integer>> pos)
                {
                    this.pos = pos;
                }
            }
        }

        /**
         * Two plain strings, with the usual getter and setter pairs.
         */
        public static class AppInfoBean
        {

            private String db_name;
            private String query_type;

            public String getDb_name()
            {
                return db_name;
            }

            public void setDb_name(String db_name)
            {
                this.db_name = db_name;
            }

            public String getQuery_type()
            {
                return query_type;
            }

            public void setQuery_type(String query_type)
            {
                this.query_type = query_type;
            }
        }

        /**
         * Three string lists, shaped exactly like InfoBean's PreloadBean.
         */
        public static class PreloadBeanX
        {
            private List<String> js;
            private List<String> css;
            private List<String> html;

            public List<String> getJs()
            {
                return js;
            }

            public void setJs(List<String> js)
            {
                this.js = js;
            }

            public List<String> getCss()
            {
                return css;
            }

            public void setCss(List<String> css)
            {
                this.css = css;
            }

            public List<String> getHtml()
            {
                return html;
            }

            public void setHtml(List<String> html)
            {
                this.html = html;
            }
        }

        /**
         * Field-less, so an object under this key maps to an empty instance.
         */
        public static class KeyinfoBean
        {
        }
    }
}
