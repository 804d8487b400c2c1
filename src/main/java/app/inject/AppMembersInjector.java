/*
 * Entry point in the singleton component through which the app class receives its injected fields
 * via injectMembers.
 */
package app.inject;

import codegen.OriginatingElement;

import com.elvivan.centerservice.app;
import components.SingletonComponent;
import hilt.InstallIn;
import hiltinternal.GeneratedEntryPoint;

/**
 * 向 app 注入成员的入口
 */

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = app.class)
public interface AppMembersInjector {
    void injectMembers(app obj);
}
