package app.ui;

import android.support.annotation.DrawableRes;
import android.util.SparseIntArray;

import com.dradatro.android.balance.lite.R;


public final class DiaryBackgroundImgProvider
{
  public static final DiaryBackgroundImgProvider INSTANCE = new DiaryBackgroundImgProvider();
  private static final SparseIntArray LEFT_RIGHT_IMG_MAPPING;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    localSparseIntArray.put(R.drawable.img_diary_bg_1_left, R.drawable.img_diary_bg_1_right);
    localSparseIntArray.put(R.drawable.img_diary_bg_2_left, R.drawable.img_diary_bg_2_right);
    localSparseIntArray.put(R.drawable.img_diary_bg_3_left, R.drawable.img_diary_bg_3_right);
    localSparseIntArray.put(R.drawable.img_diary_bg_4_left, R.drawable.img_diary_bg_4_right);
    localSparseIntArray.put(R.drawable.img_diary_bg_5_left, R.drawable.img_diary_bg_5_right);
    LEFT_RIGHT_IMG_MAPPING = localSparseIntArray;
  }
  
  private DiaryBackgroundImgProvider() {}
  
  private static int getImageIndex(int paramInt)
  {
    return paramInt % LEFT_RIGHT_IMG_MAPPING.size();
  }
  
  @DrawableRes
  public static int getLeftImage(int paramInt)
  {
    return LEFT_RIGHT_IMG_MAPPING.keyAt(getImageIndex(paramInt));
  }
  
  @DrawableRes
  public static int getRightImage(int paramInt)
  {
    return LEFT_RIGHT_IMG_MAPPING.valueAt(getImageIndex(paramInt));
  }
}
