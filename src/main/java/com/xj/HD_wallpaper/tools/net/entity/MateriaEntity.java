/*
 * Wraps a single MateriaListEntity.Data under data, the same item type the list response carries.
 */
package com.xj.HD_wallpaper.tools.net.entity;

/**
 * 材料信息
 */
public class MateriaEntity {

    private MateriaListEntity.Data data;

    public MateriaListEntity.Data getData() {
        return data;
    }
}
