/*
 * Stateless onNext handler shared as a singleton; it ignores every emitted value.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class IntegerConsumer implements Consumer<Integer> {
    public static final IntegerConsumer INSTANCE = new IntegerConsumer();

    @Override
    public void accept(Integer integer) throws Exception {

    }
}
