package com.melvavio.fp.toprule.api.data;

import java.util.ArrayList;
import java.util.List;

/**
* 实体列表的包装，将每个节点以DataBeanType方式读写
*/

public class ObjectList {
    /**
     * setDataBeans keeps the given list itself, so later changes by the caller show here.
     */
    private List<DataBeanType> dataBeanList = new ArrayList<DataBeanType>();
    private String className;

    public List<DataBeanType> getDataBeans() {
        return dataBeanList;
    }

    public void setDataBeans(List<DataBeanType> list) {
        dataBeanList = list;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

}
