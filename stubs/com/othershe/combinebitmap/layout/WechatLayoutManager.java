// Stand-in for CombineBitmap's WeChat-style layout (com.othershe.combinebitmap): one avatar fills
// the square, 2-4 go on a 2x2 grid, 5-9 on a 3x3 grid; the rows are centred and the top row takes
// the remainder, on a light grey background.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class WechatLayoutManager {

    private static final int BACKGROUND = 0xFFDDDDDD;

    public Bitmap combineBitmap(int size, int gap, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(BACKGROUND);
        int count = bitmaps.length;
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? count - (rows - 1) * columns : columns;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2;
            int y = top + row * (cell + gap);
            for (int i = 0; i < inRow; i++, index++) {
                if (bitmaps[index] != null) {
                    int x = left + i * (cell + gap);
                    canvas.drawBitmap(bitmaps[index], null, new Rect(x, y, x + cell, y + cell), paint);
                }
            }
        }
        return result;
    }
}
