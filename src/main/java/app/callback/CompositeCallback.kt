/*
 * Joins ResultCallback and Invokable under one type parameter R and adds no members of its own.
 */
package app.callback

import app.reflect.Invokable

interface CompositeCallback<R> : ResultCallback<R>, Invokable<R>
