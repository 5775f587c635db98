/*
 * Declares the diary pager's presenter and view pair. The abstract presenter is bound to
 * DiaryPagerView through the class literal passed to its superclass and offers date selection,
 * jump-to-today and reload. The view interface declares the four display calls that the view proxy
 * replays.
 */
package com.dradatro.android.balance.diary.pager;

import java.util.Calendar;
import java.util.List;

import app.ui.Presenter;
import app.ui.BaseView;
import com.dradatro.android.balance.diary.pager.DiaryDay;

public interface DiaryPagerContract {

    abstract class DiaryPagerPresenter extends Presenter<DiaryPagerView> {

        public DiaryPagerPresenter() {
            super(DiaryPagerView.class);
        }

        public abstract void selectDate(final Calendar date);

        public abstract void goToToday();

        public abstract void reload();
    }

    interface DiaryPagerView extends BaseView {

        void showWeek(final Calendar start, final Calendar middle, final Calendar end);

        void showDate(final Calendar date, final boolean force);

        void showSelectedDay(final int posX, final Calendar date);

        void showDiaries(final List<DiaryDay> diaries);

    }
}
