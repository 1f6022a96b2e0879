#!/bin/sh
# Makes the fenlenix part's assets: the region DB xzqh1.db (table xzqh, the columns CityDataManager reads;
# a few provinces, cities and counties) and https.cer (a self-signed certificate, key store password "fenlenix").
set -e
A=src/main/assets
rm -f $A/xzqh1.db
sqlite3 $A/xzqh1.db <<'SQL'
PRAGMA page_size=1024;
CREATE TABLE xzqh (code TEXT PRIMARY KEY, name TEXT, parentcode TEXT);
INSERT INTO xzqh VALUES ('370000','山东省','0'),('410000','河南省','0'),
 ('370100','济南市','370000'),('370200','青岛市','370000'),('410100','郑州市','410000'),
 ('370112','历城区','370100'),('370181','章丘区','370100'),('370211','黄岛区','370200'),('410122','中牟县','410100');
VACUUM;
SQL
rm -f /tmp/fenlenix.jks
keytool -genkeypair -alias fenlenix -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.agri-cloud.example" \
  -keystore /tmp/fenlenix.jks -storepass fenlenix -keypass fenlenix
keytool -exportcert -alias fenlenix -keystore /tmp/fenlenix.jks -storepass fenlenix -file $A/https.cer
