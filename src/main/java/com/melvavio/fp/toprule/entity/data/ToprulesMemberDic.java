/*
 * Subclass of BaseToprulesMemberDic that adds only a fixed serialVersionUID and two constructors,
 * an empty one and one taking the Long key.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesMemberDic;

public class ToprulesMemberDic extends BaseToprulesMemberDic {

    private static final long serialVersionUID = 1L;

    public ToprulesMemberDic() {
        super();
    }

    /**
     * Constructor for primary key
     */
    public ToprulesMemberDic(java.lang.Long id) {
        super(id);
    }

}
