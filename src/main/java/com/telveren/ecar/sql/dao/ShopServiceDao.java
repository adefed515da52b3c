/*
 * Reads shop service tag rows through a content provider. For a given tag, it returns one map per
 * matching row holding the shop id and shop type, keyed by their column constants. Rows come in
 * provider order because no sort order is given.
 */
package com.telveren.ecar.sql.dao;

import android.content.Context;
import android.database.Cursor;

import com.telveren.ecar.config.ProviderUris;
import com.telveren.ecar.sql.object.TableShopServiceColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商户服务标签类型表
 */
public final class ShopServiceDao
{
    //提供上下文对象
    private Context context;

    public ShopServiceDao(Context context)
    {
        this.context = context;
    }

    /**
     * 查询服务标签列表
     */
    public final List queryShopServices(String tag)
    {
        List list = new ArrayList();

        // The tag is bound as a selection argument, so it is matched exactly against the tag
        // column.
        Cursor cursor = context.getContentResolver().query(ProviderUris.shopServiceUri,
                new String[]{TableShopServiceColumn.SHOP_ID, TableShopServiceColumn.SHOP_TYPE},
                "tag=?", new String[]{tag}, null);
        // With no matching rows the cursor is already past the end, so the loop is skipped and an
        // empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            Map map = new HashMap();
            // The id is read as an int and then turned into text, so both map values are Strings;
            // an id of 42 becomes "42".
            String shop_id = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(TableShopServiceColumn.SHOP_ID)));
            String shop_type = cursor.getString(cursor.getColumnIndexOrThrow(TableShopServiceColumn.SHOP_TYPE));
            map.put(TableShopServiceColumn.SHOP_ID, shop_id);
            map.put(TableShopServiceColumn.SHOP_TYPE, shop_type);
            list.add(map);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

}
