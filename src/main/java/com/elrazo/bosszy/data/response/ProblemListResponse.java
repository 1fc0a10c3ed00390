/*
 * Data holder for a list of problem entries, each with an id, title, content and creation time,
 * all stored as strings. Unlike HotProblemResponse, it does not extend BaseResponse and has no
 * visibility field.
 */
package com.elrazo.bosszy.data.response;

import java.util.List;

public class ProblemListResponse {

    /**
     * Null if never set, which callers must tell apart from an empty list.
     */
    private List<PdataBean> pdata;

    public List<PdataBean> getPdata() {
        return pdata;
    }

    public void setPdata(List<PdataBean> pdata) {
        this.pdata = pdata;
    }

    /**
     * A separate type from HotProblemResponse.PdataBean, so entries cannot be passed between the
     * two even where the fields match.
     */
    public static class PdataBean {

        private String id;
        private String title;
        private String problemContent;
        private String createTime;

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
    }
}
