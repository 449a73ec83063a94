/*
 * Response shape for a list of items, each with a materialId and a materialContent string. Data is
 * a static nested class, so it is created without an outer instance and is reused by
 * MateriaEntity.
 */
package com.xj.HD_wallpaper.tools.net.entity;

import java.util.List;

/**
 * 材料列表
 */
public class MateriaListEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String materialId;
        private String materialContent;

        public String getMaterialId() {
            return materialId;
        }

        public String getMaterialContent() {
            return materialContent;
        }
    }
}
