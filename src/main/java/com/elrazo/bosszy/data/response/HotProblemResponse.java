/*
 * Data holder for a list of problem entries. It extends BaseResponse, so it carries whatever
 * fields that base type defines in addition to pdata. Each entry has the same four string fields
 * as ProblemListResponse.PdataBean, plus an isVisible string.
 */
package com.elrazo.bosszy.data.response;

import java.util.List;

public class HotProblemResponse extends BaseResponse {


    /**
     *  id	id
     *  title	标题
     *  problemContent	内容
     *  createTime	创建时间
     */

    private List<PdataBean> pdata;

    /**
     * Null if never set, so check it before iterating.
     */
    public List<PdataBean> getPdata() {
        return pdata;
    }

    public void setPdata(List<PdataBean> pdata) {
        this.pdata = pdata;
    }

    /**
     * Every field is a plain string, including id and createTime, so ordering entries by time
     * needs parsing first.
     */
    public static class PdataBean {

        private String id;
        private String title;
        private String problemContent;
        private String createTime;
        /**
         * Not in the field list above, and stored as a string, so a visibility check is a string
         * comparison rather than a boolean test.
         */
        private String isVisible;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProblemContent() {
            return problemContent;
        }

        public void setProblemContent(String problemContent) {
            this.problemContent = problemContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIsVisible() {
            return isVisible;
        }

        public void setIsVisible(String isVisible) {
            this.isVisible = isVisible;
        }
    }
}
