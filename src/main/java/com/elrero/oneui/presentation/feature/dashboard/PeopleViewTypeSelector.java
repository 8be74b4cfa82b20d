/*
 * Kotlin function object of arity one, shared as INSTANCE, that ignores its contact argument.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.ContactItem;

/**
 * Maps every contact item to 0, whatever its contact id.
 */
final class PeopleViewTypeSelector extends Lambda<Integer> implements Function1<ContactItem, Integer> {

public static final PeopleViewTypeSelector INSTANCE = new PeopleViewTypeSelector();

PeopleViewTypeSelector() {
// Lambda's arity argument: invoke takes one parameter.
super(1);
}

@Override
public final Integer invoke(ContactItem item) {
return 0;
}
}
