// Stand-in for DataFixerUpper's Type: a data-fixer type description; the game passes none for block entities here.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
