// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** An equaliser preset entry; category ids below the custom range are factory presets. */
public class LorvevelIxroVo {
    private int categoryId;

    public LorvevelIxroVo() {
    }

    public LorvevelIxroVo(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() { return categoryId; }

    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }

    @Override
    public String toString() {
        return "LorvevelIxroVo(" + "categoryId=" + categoryId + ")";
    }
}
