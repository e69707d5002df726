/*
 * Reflection helpers. One loads every class in the app's dex file whose name starts with a given
 * prefix, keyed by class name. The other picks out a class's own methods that carry a given
 * annotation.
 */
package com.fyber.mediation;

import android.content.Context;

import com.fyber.utils.FyberLogger;

import dalvik.system.DexFile;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

class ReflectionHelper {

    public static HashMap<String, Class<?>> getClassesInPackage(Context context, String packageName) {
        HashMap<String, Class<?>> result = new HashMap<String, Class<?>>();
        String code;

        try {
            code = context.getApplicationContext().getPackageCodePath();
            DexFile df = new DexFile(code);
            for (Enumeration<String> iter = df.entries(); iter.hasMoreElements(); ) {
                String className = iter.nextElement();

                // This is a plain prefix test, so "com.a" also matches "com.ab.X"; include the
                // trailing dot to restrict matches to one package and its subpackages.
                if (className.startsWith(packageName)) {
                    try {
                        // Class.forName also initializes each matching class, so static
                        // initializers run here. Classes that fail to load are left out of the
                        // map.
                        result.put(className, Class.forName(className));
                    } catch (ClassNotFoundException e) {

                    } catch (Throwable e) {
                        FyberLogger.e("TAG", e.getMessage());
                    }
                }
            }
            df.close();
        } catch (IOException e) {
            // On an IOException the map is returned as it stands, so it is empty if the dex file
            // could not be opened.
            e.printStackTrace();
        }

        return result;
    }

    public static List<Method> getMethodsAnnotatedWith(Class<?> type, Class<? extends Annotation> annotation) {
        List<Method> methods = new ArrayList<Method>();
        // getDeclaredMethods returns methods of any visibility declared on this class itself, and
        // none inherited from superclasses.
        for (Method method : new ArrayList<Method>(Arrays.asList(type.getDeclaredMethods()))) {
            if (method.isAnnotationPresent(annotation)) {
                methods.add(method);
            }
        }
        return methods;
    }
}
