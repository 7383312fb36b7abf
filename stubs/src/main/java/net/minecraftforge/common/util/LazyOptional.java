// Stand-in for Forge's LazyOptional: a capability value resolved on first use, emptied by invalidate.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private Supplier<T> supplier;
    private T resolved;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private T get() {
        // A supplier giving null counts as empty and is asked again on each call, where Forge
        // throws IllegalStateException; isPresent also runs it, unlike Forge's.
        if (resolved == null && supplier != null) resolved = supplier.get();
        return supplier == null ? null : resolved;
    }

    public boolean isPresent() {
        return get() != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T value = get();
        if (value != null) consumer.accept(value);
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        T value = get();
        if (value == null) return empty();
        U mapped = mapper.apply(value);
        return mapped == null ? empty() : new LazyOptional<>(() -> mapped);
    }

    public Optional<T> resolve() {
        return Optional.ofNullable(get());
    }

    public T orElse(T other) {
        T value = get();
        return value != null ? value : other;
    }

    public void invalidate() {
        if (this != EMPTY) supplier = null;
    }
}
