/*
 * Holds one quiz entry: a question, four option texts, the answer, a prize string and a selection
 * flag. Each field is read and written through its own getter and setter pair, with no checks or
 * conversion.
 */
package com.quavivia.crorepati2017.Model;

public class Model {
    /**
     * The tests find the correct option by comparing ans with each shown option text, so ans must
     * match one of the options exactly. The fields are package-private, so code in this package
     * can also reach them directly.
     */
    String question, o1, o2, o3, o4, ans, prices;
    boolean is_prices_selected;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getO1() {
        return o1;
    }

    public void setO1(String o1) {
        this.o1 = o1;
    }

    public String getO2() {
        return o2;
    }

    public void setO2(String o2) {
        this.o2 = o2;
    }

    public String getO3() {
        return o3;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public String getO4() {
        return o4;
    }

    public void setO4(String o4) {
        this.o4 = o4;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    /**
     * The getter adds the bean-style "is" to a field that already starts with is_, which gives the
     * doubled name.
     */
    public boolean isIs_prices_selected() {
        return is_prices_selected;
    }

    public void setIs_prices_selected(boolean is_prices_selected) {
        this.is_prices_selected = is_prices_selected;
    }
}
