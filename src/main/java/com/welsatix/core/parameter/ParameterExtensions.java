/*
 * Provides static lookup and cast helpers for parameters.
 */
package com.welsatix.core.parameter;

import java.util.Collection;

/**
 * Helper functions for parameters.
 */
public class ParameterExtensions {
  
  /**
   * Returns the first parameter, in iteration order, whose name equals the given one and that is
   * an instance of the type; otherwise it throws IllegalArgumentException, even for an empty
   * collection.
   */
  public static <T extends Parameter> T findParameter(Collection<Parameter> parameters, ParameterName name, Class<T> type){
     for(Parameter p : parameters){
       if (p.getName().equals(name) && type.isInstance(p)) {
         return type.cast(p);
       }
     }
    throw new IllegalArgumentException(String.format("Parameter (%s, %s) not found.", name, type));
  }
  
  public static <T extends Parameter> T castParameter(Parameter parameter, Class<T> type){
    return type.cast(parameter);
  }
}
