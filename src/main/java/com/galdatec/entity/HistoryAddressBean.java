/*
 * Holds three strings in fields named Item1 to Item3. Accessor-based bean tools see them as item1
 * to item3, while field-based mapping uses the capitalised field names.
 */
package com.galdatec.entity;

public class HistoryAddressBean {
    private String Item1;
    private String Item2;
    private String Item3;

    public String getItem1() {
        return Item1;
    }

    public void setItem1(String Item1) {
        this.Item1 = Item1;
    }

    public String getItem2() {
        return Item2;
    }

    public void setItem2(String Item2) {
        this.Item2 = Item2;
    }

    public String getItem3() {
        return Item3;
    }

    public void setItem3(String Item3) {
        this.Item3 = Item3;
    }
}
