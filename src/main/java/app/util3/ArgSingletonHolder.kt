/*
 * Keeps one instance built from an argument by the first init call; get returns it, or throws
 * before init.
 */
package app.util3

abstract class ArgSingletonHolder<T, in A>{
    @Volatile private var instance: T? = null

    abstract fun create(arg: A): T

    fun init(arg: A) = synchronized(this){
        if(instance == null)
            instance = create(arg)
    }

    fun get(): T = instance ?: synchronized(this){
        instance ?: throw IllegalStateException("You must call init or pass arg")
    }
}
