package app.ui;

import android.support.annotation.DrawableRes;
import android.util.SparseIntArray;

import com.dradatro.android.balance.lite.R;

import kotlin.Metadata;

@Metadata(mv={1, 1, 13}, d1={"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0006H\u0002J\u0010\u0010\b\u001a\u00020\u00062\u0006\u0010\t\u001a\u00020\u0006H\u0007J\u0010\u0010\n\u001a\u00020\u00062\u0006\u0010\t\u001a\u00020\u0006H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"}, d2={"Lcom/dradatro/android/balance/features/diary/DiaryBackgroundImgProvider;", "", "()V", "LEFT_RIGHT_IMG_MAPPING", "Landroid/util/SparseIntArray;", "getImageIndex", "", "dayOfTheYear", "getLeftImage", "dayOfYear", "getRightImage", "app_productionRelease"})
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
  
  private final int getImageIndex(int paramInt)
  {
    return paramInt % LEFT_RIGHT_IMG_MAPPING.size();
  }
  
  @DrawableRes
  public final int getLeftImage(int paramInt)
  {
    return LEFT_RIGHT_IMG_MAPPING.keyAt(getImageIndex(paramInt));
  }
  
  @DrawableRes
  public final int getRightImage(int paramInt)
  {
    return LEFT_RIGHT_IMG_MAPPING.valueAt(getImageIndex(paramInt));
  }
}
