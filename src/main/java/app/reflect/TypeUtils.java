/*
 * Reflection helpers: one reduces a Type to its raw Class by unwrapping parameterized types, and
 * the other reports whether a class is primitive, String, a boxed primitive or Void.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils
{
    /**
     * Loops because getRawType returns a Type rather than a Class; for example, List<String>
     * unwraps to List.class in one step. Type variables, wildcards, generic array types and null
     * all break out without becoming a Class, since instanceof is false for each, and reach the
     * IllegalArgumentException.
     */
    public static Class<?> toRawClass(Type carrier)
    {
        Type callerType = carrier;
        while(true)
        {
            if(!(callerType instanceof Class<?>))
            {
                if(callerType instanceof ParameterizedType)
                {
                    callerType = ((ParameterizedType) callerType).getRawType();
                    continue;
                }
                break;
            }
            else
            {
                break;
            }
        }
        if(!(callerType instanceof Class<?>))
        {
            throw new IllegalArgumentException("TODO");
        }
        return (Class<?>) callerType;
    }

    /**
     * Throws NullPointerException on null because clazz.isPrimitive() is called first; void.class
     * counts as primitive, while Void.class is matched only by the last test.
     */
    public static boolean isSimpleType(Class<?> clazz)
    {
        if(clazz.isPrimitive())
        {
            return true;
        }
        else if(clazz.equals(String.class))
        {
            return true;
        }
        else if(clazz.equals(Integer.class))
        {
            return true;
        }
        else if(clazz.equals(Long.class))
        {
            return true;
        }
        else if(clazz.equals(Double.class))
        {
            return true;
        }
        else if(clazz.equals(Float.class))
        {
            return true;
        }
        else if(clazz.equals(Boolean.class))
        {
            return true;
        }
        else if(clazz.equals(Short.class))
        {
            return true;
        }
        else if(clazz.equals(Character.class))
        {
            return true;
        }
        else if(clazz.equals(Byte.class))
        {
            return true;
        }
        else return clazz.equals(Void.class);
    }
}
