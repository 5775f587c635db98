/*
 * Stands in for a diary pager view by wrapping each DiaryPagerView call in a small command object
 * that holds the call's arguments and is handed to the inherited dispatch method. Each command's
 * execute casts the given object to DiaryPagerView and repeats the same call with the stored
 * arguments, so the real view gets exactly what the presenter sent. Every command also reports a
 * subject number from 0 to 3, one per method, and a persistence flag that is false only for the
 * week command. getView returns the proxy itself rather than any wrapped view.
 */
package com.dradatro.android.balance.diary.pager;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.Calendar;
import java.util.List;

import com.dradatro.android.balance.diary.pager.DiaryDay;

public class DiaryPagerContract$DiaryPagerViewViewProxy extends ViewProxy  implements DiaryPagerContract.DiaryPagerView {
    public DiaryPagerContract$DiaryPagerViewViewProxy () {
        super();
    }

    @Override
    public Object getView() {
        return this;
    }

    @Override
    public final void showWeek(final Calendar start, final Calendar middle, final Calendar end) {
        dispatch(new SetWeekCommand(start, middle, end));
    }

    @Override
    public final void showDate(final Calendar date, final boolean force) {
        dispatch(new SetDateCommand(date, force));
    }

    @Override
    public final void showSelectedDay(final int posX, final Calendar date) {
        dispatch(new SetSelectedDayCommand(posX, date));
    }

    @Override
    public final void showDiaries(final List<DiaryDay> diaries) {
        dispatch(new SetDiariesCommand(diaries));
    }

    /**
     * Carries the diary list for showDiaries under subject 3. The list reference is kept as
     * passed, so any changes the caller makes to it before execute runs are what the view sees.
     */
    static final class SetDiariesCommand implements ViewProxy.ViewCommand {
        private final List<DiaryDay> diaries;
        SetDiariesCommand(final List<DiaryDay> diaries) {
            super();
            this.diaries = diaries;
        }

        @Override
        public final void execute(final Object view) {
            ((DiaryPagerContract.DiaryPagerView)view).showDiaries(diaries);
        }

        @Override
        public final int getSubject() {
            return 3;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    /**
     * Keeps posX and the date as one pair, so execute hands both to showSelectedDay in a single
     * call under subject 2.
     */
    static final class SetSelectedDayCommand implements ViewProxy.ViewCommand {
        private final int posX;
        private final Calendar date;
        SetSelectedDayCommand(final int posX, final Calendar date) {
            super();
            this.posX = posX;
            this.date = date;
        }

        @Override
        public final void execute(final Object view) {
            ((DiaryPagerContract.DiaryPagerView)view).showSelectedDay(posX, date);
        }

        @Override
        public final int getSubject() {
            return 2;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    /**
     * Subject 1. The force flag travels with the date, so the view receives both together.
     */
    static final class SetDateCommand implements ViewProxy.ViewCommand {
        private final Calendar date;
        private final boolean force;
        SetDateCommand(final Calendar date, final boolean force) {
            super();
            this.date = date;
            this.force = force;
        }

        @Override
        public final void execute(final Object view) {
            ((DiaryPagerContract.DiaryPagerView)view).showDate(date, force);
        }

        @Override
        public final int getSubject() {
            return 1;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    /**
     * Subject 0, and the only command here whose isPersistent returns false. Its three Calendar
     * references are stored uncopied, like the arguments of the other commands.
     */
    static final class SetWeekCommand implements ViewProxy.ViewCommand {
        private final Calendar start;
        private final Calendar middle;
        private final Calendar end;
        SetWeekCommand(final Calendar start, final Calendar middle, final Calendar end) {
            super();
            this.start = start;
            this.middle = middle;
            this.end = end;
        }

        @Override
        public final void execute(final Object view) {
            ((DiaryPagerContract.DiaryPagerView)view).showWeek(start, middle, end);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
}
