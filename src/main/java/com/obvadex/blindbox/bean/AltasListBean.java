/*
 * Holds the groups as a list of entries, each carrying an id, a name and a skin slot. Each getter
 * returns its field as stored, and only the skin slot has a setter, though all fields are public.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * 图鉴的分组列表
 */
public class AltasListBean extends BaseCustomViewModel {
    public List<ListBean> list;

    /**
     * Returns the list itself, not a copy, so changes made through it show up in this bean; null
     * until something assigns the field.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个分组；skinBean 是页面载入的该组皮肤，不来自接口
     */
    public static class ListBean extends BaseCustomViewModel {
        public int groupId;
        public String name;
        public AltasSkinBean skinBean;

        public int getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public AltasSkinBean getSkinBean() {
            return skinBean;
        }

        /**
         * Stores the reference as given; passing null clears the group's skin, and getSkinBean
         * then returns null.
         */
        public void setSkinBean(AltasSkinBean skinBean) {
            this.skinBean = skinBean;
        }
    }
}
