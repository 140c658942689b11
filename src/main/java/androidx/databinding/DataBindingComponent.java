package androidx.databinding;

/**
 * Written by the data-binding compiler for each app (databinding-runtime refers to it but does not
 * ship it). The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
