/*
 * Data holder for a skin collection summary: the counts of activated and total groups and a list
 * of per-skin entries. Each entry has a name, an image address, a type, a status and a done/total
 * progress pair. Fields are public and also have plain accessors; setters only assign and notify
 * no observer.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

public class AltasSkinBean extends BaseCustomViewModel {
    /**
     * Paired with groupCount; neither value is checked against the other or against the size of
     * list.
     */
    public int groupActivateCount;
    public int groupCount;
    public List<ListBean> list;

    public int getGroupActivateCount() {
        return groupActivateCount;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setGroupActivateCount(int groupActivateCount) {
        this.groupActivateCount = groupActivateCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry per skin. Done and total are separate counts, so a progress ratio such as 3 of 10
     * must be computed by the caller, with care when total is zero.
     */
    public static class ListBean extends BaseCustomViewModel {
        public int done;
        public String name;
        public int skinId;
        public int status;
        public int total;
        public String type;
        public String url;

        public int getDone() {
            return done;
        }

        public String getName() {
            return name;
        }

        public int getSkinId() {
            return skinId;
        }

        public int getStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSkinId(int skinId) {
            this.skinId = skinId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
