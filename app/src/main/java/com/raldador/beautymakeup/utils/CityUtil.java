/*
 * Loads a province, city and area hierarchy from the province.json asset into three parallel
 * static lists and shows it in a three-level picker dialog. initCity must run before either show
 * method, because both hand the same lists to the picker and read them again when a choice is
 * confirmed. showAddress uses a custom layout and reports level one plus level two.
 * showCityAndArea uses the library's layout and reports level two plus level three. Each passes
 * its result to the listener as one joined string.
 */
package com.raldador.beautymakeup.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.view.my.bean.CityListBean;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 城市
 */
public class CityUtil {

    /**
     * These three lists are shared by both pickers, and initCity must fill them first. Index i of
     * each list is the same province, and index c in levels two and three is the same city.
     */
    private static List<CityListBean> options1Items = new ArrayList<>();
    private static List<List<String>> options2Items = new ArrayList<>();
    private static List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Kept static because the confirm and cancel handlers of the custom layout, created during
     * build, reach the dialog through this field; each showAddress call replaces it.
     */
    private static OptionsPickerView pvOptions;
    private OnCitySelectListener mListener;


    public interface OnCitySelectListener {
        void onCitySelect(String city);
    }

    public static void showAddress(Context mContext, OnCitySelectListener listener) {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String token = options1Items.get(options1) + options2Items.get(options1).get(options2);
                listener.onCitySelect(token);
            }
        })
                .setLayoutRes(R.layout.dialog_city, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onOptionsSelect above with the
                                // current wheel positions, so the listener runs before the dialog
                                // closes.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setTypeface(Typeface.DEFAULT)
                .isDialog(false)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    public static void showCityAndArea(Context mContext, OnCitySelectListener listener) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String token = options2Items.get(options1).get(options2) + options3Items.get(options1).get(options2).get(options3);
                listener.onCitySelect(token);
            }
        })
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_464646))
                .setTypeface(Typeface.DEFAULT)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    public static void initCity(Context mContext) {
        String data = getJson(mContext, "province.json");
        List<CityListBean> jsonBean = parseData(data);

        // Level one is the parsed list itself; the loop below builds levels two and three in the
        // same province order.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            List<String> options2 = new ArrayList<>();
            List<List<String>> options3 = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                options2.add(cityName);
                List<String> area = new ArrayList<>();
                // A city whose area list is null or empty gets one empty string, so every city has
                // at least one level-three entry the picker can select.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    area.add("");
                } else area.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                options3.add(area);
            }
            options2Items.add(options2);
            options3Items.add(options3);
        }
    }

    /**
     * Reads the asset line by line and joins the lines with no separator; on an IOException it
     * returns whatever was read so far, which may be an empty string.
     */
    private static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bf != null) bf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Each JSON array element is turned back into text and mapped by Gson to a CityListBean. Any
     * failure stops parsing and returns the beans read before it, so bad input gives a shorter or
     * empty list.
     */
    private static List<CityListBean> parseData(String result) {
        List<CityListBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityListBean entity = gson.fromJson(data.optJSONObject(i).toString(),
                        CityListBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
}
