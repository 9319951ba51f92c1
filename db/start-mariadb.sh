#!/bin/sh
# Starts Debian's MariaDB server on 127.0.0.1:8889 (it stands in for the MySQL server that the code
# names), with its data outside the checkout, then loads db/livre.sql into the database test.
set -e
cd "$(dirname "$0")"
DONNEES=/var/tmp/mediatheque-mariadb
repond() { mariadb-admin --protocol=tcp -h 127.0.0.1 -P 8889 -u mediatheque ping >/dev/null 2>&1; }
if ! repond; then
	[ -d "$DONNEES/mysql" ] || mariadb-install-db --no-defaults --user=root --datadir="$DONNEES" >/dev/null
	mariadbd --no-defaults --user=root --datadir="$DONNEES" --bind-address=127.0.0.1 --port=8889 \
		--socket="$DONNEES/mariadb.sock" >"$DONNEES.log" 2>&1 &
	n=0
	until repond; do
		n=$((n + 1)); [ $n -le 60 ] || { cat "$DONNEES.log"; exit 1; }
		sleep 1
	done
fi
# A name with no account of its own logs in as the anonymous account, as the program does.
mariadb --protocol=tcp -h 127.0.0.1 -P 8889 -u mediatheque test <livre.sql
